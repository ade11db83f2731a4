package com.evvodex.trigmudp.constants;

/**
 * 接口常量的公共父接口，项目中的接口定义类实现它
 */
public interface InterfaceConstants {
}
