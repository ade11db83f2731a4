/*
 * Declares no fields, so an instance holds no data of its own.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

/**
 * 评价题目的一个选项
 */
public class EvaluationOptionData implements Serializable {
	private static final long serialVersionUID = -5518224760931126548L;
}
