/*
 * Holds the app's shared constants: a request timeout, the database file name and version, Intent
 * extra keys, page-mode flags, server response codes, paging sizes, server sort fields,
 * shared-preference file and key names, and SQLite table and column names. Small interfaces such
 * as ITable and IUser declare column names once, and the table classes gain them by implementing
 * the interface, so Student.ID resolves to "_id". The database classes read the current user's id
 * and role through Preferences.User and the PreferencesUser keys, then filter rows on the IUser
 * columns.
 */
package com.evvodex.trigbsu.constants;

public class Constants {
    /** IService timeout **/
    public static final int          BSU_TIME_OUT              = 5 * 60 * 1000;

    public static final String       BAIDU_APIKEY              = "YOUR_BAIDU_API_KEY";

    /** 数据库名 **/
    public static final String       DATABASE_NAME             = "trig.db";
    /** 数据库版本号 **/
    public static final int          DATABASE_VERSION          = 1;

    /** 向广播接收的Extra（可用于Intent传值） **/
    public interface Extra {
        /** 位置 **/
        String POSITION = "position";
        /** 请求数据 **/
        String REQUEST_DATA = "request_data";
        /** 请求Flag **/
        String REQUEST_FLAG = "request_flag";
        /** 请求标题 **/
        String REQUEST_TITLE = "request_title";
        /** 获取数据内容 **/
        String RESULT_DATA = "result_data";
        /** 资源ID **/
        String RESOURCE_ID = "resource_id";
    }

    /** IService页面操作flag **/
    public static final class Flag {
        /** 游客模式 **/
        public static final int UNLOGIN           = 1;
        /** 班级分组 **/
        public static final int CLASS_GROUP       = 2;
        /** 学期分组 **/
        public static final int TERM_GROUP        = 3;
        /** 选择学年 **/
        public static final int CHOOSE_YEAR       = 4;
        /** 选择学期 **/
        public static final int CHOOSE_TERM       = 5;
        /** 考试报名 **/
        public static final int EXAM_APPLY_LIST   = 6;
        /** 个人考试报名 **/
        public static final int PERSONAL_EXAM_APPLY = 7;
    }

    /** PUBLIC strings **/
    public static final String       SUBMIT                    = "查询";

    /** device **/
    public static final String BAIDU_APP_Android_ReportId = "YOUR_BAIDU_REPORT_ID";
    public static final String BAIDU_APP_Channel = "官方";

    /** SHARE SINA WEIBO **/
    public static final String BAIDU_SHARE_SINA_APPID = "YOUR_SINA_APP_ID";
    public static final String BAIDU_SHARE_SINA_APPSECRET = "YOUR_SINA_APP_SECRET";

    /** SHARE WEIXIN **/
    public static final String BAIDU_SHARE_WX_APPID = "YOUR_WX_APP_ID";
    public static final String BAIDU_SHARE_WX_APPSECRET = "YOUR_WX_APP_SECRET";

    /**SHARE QQ**/
    public static final String BAIDU_SHARE_QQ_APPID = "YOUR_QQ_APP_ID";
    public static final String BAIDU_SHARE_QQ_APPKEY = "YOUR_QQ_APP_KEY";

    /** 响应码 **/
    public interface IStatusCode {
        /** 10010 : 操作成功 **/
        String SUCCESS = "10010";
        /** 10050 : 用户身份验证失败 **/
        String COOKIE_FAILURE = "10050";
        /** 10051 : 预留手机号码与用户手机号码不匹配 **/
        String RESERVED_PHONE_NUMBER_NOT_MATCH = "10051";
        /** 010 : token校验失败 **/
        String TOKEN_FAILURE = "010";
    }

    /** 时间表 **/
    public static final String COLUMN_ID_TIMEBALE = "411";
    public static final String ARTICLE_ID_TIMEBALE = "431";
    public static final String COLUMN_ID_PHONE = "442";
    public static final String ARTICLE_ID_PHONE = "1090";

    /** 按每页几条数据加载 **/
    public static final int PAGE_NUM = 10;
    public static final int PAGE_NUM_NEW = 7;
    /**
     * Paging starts at 1, not 0, so the first request asks for page 1 with PAGE_NUM rows.
     */
    public static final int FIRST_PAGE_INDEX = 1;
    public static final int SEARCH_HIS_NUM = 15;

    /** IService **/
    /** 单选流水页面 **/
    // The string of showResultType
    public static final String       SHOW_RESULT_TYPE_DATA     = "web";
    // sortBy 排序
    public static final String       SORTCOLUMN                = "publicationDate";
    /** 排课查询页面 **/
    // 班级课表
    public static final String       SORTCOLUMN_SCHEDULEQUERY_CLASS   = "executionPlan.course.pcourseid";
    // 教师课表
    public static final String       SORTCOLUMN_SCHEDULEQUERY_TEA     = "stcr.schoolteaching.teacher.userName";
    // 全校排课
    public static final String       SORTCOLUMN_ALL_SCHEDULEQUERY_CLASS = "e.course.pcourseid";
    public static final String       SORTCOLUMN_ALL_SCHEDULEQUERY_TEA = "st.teacher.userName";
    /** 教室查询 **/
    // 教室使用时间情况 - 排序字段
    public static final String       SORTCOLUMN_CLASSROOMQUERY = "rname";
    /** 考试查询 **/
    public static final String       SORTCOLUMN_EXAMQUERY      = "s.examRoom.exam.endTime";
    /**
     * PREFERENCES SETTINGS TABLE
     */
    public enum Preferences {
        /**
         * Each constant carries the name of a preference file. Common holds the same string as
         * PreferencesCommon.PREFERENCES_NAME, and User holds the same string as
         * PreferencesUser.PREFERENCES_NAME, so either path reaches the same file.
         */
        Common("s_common_preferences"), User("s_user_preferences");

        /**
         * Set only by the constructor and exposed only through the getter, so the name cannot
         * change after the constant is created.
         */
        private String preferencesName;

        /**
         * Enum constructors are implicitly private, so only the two constants above exist.
         */
        private Preferences(String preferencesName) {
            this.preferencesName = preferencesName;
        }

        public String getPreferencesName() {
            return preferencesName;
        }
    }

    /**
     * These are the column names used to scope rows to one user. AbstractImpl builds its where
     * clauses from them, and CollectionList and SearchHistoryList gain them by implementing this
     * interface.
     */
    public interface IUser {
        /** string 学生或教师ID **/
        String USER_ID   = "user_id";
        /** string 用户角色（学生、教师） **/
        String USER_ROLE = "user_role";
    }

    /**
     * Every table class in this file implements ITable, so each table has an "_id" key column and
     * an "update_time" column. "_id" is the row id name that Android cursor adapters expect.
     */
    public interface ITable {
        /** string ID主键 **/
        String ID          = "_id";
        /** date 更新时间 **/
        String UPDATE_TIME = "update_time";
    }

    public interface ICollection {
        /** int 是否收藏 **/
        String IS_COLLECTION = "is_collection";
        /** string 收藏时间 **/
        String CREATE_TIME   = "create_time";
    }

    public interface IPage {
        /** string 上次更新数据时间 **/
        String LAST_UPDATE_TIME = "last_update_time";
        /** int 当前已加载页数 **/
        String CURRENT_PAGE     = "current_page";
        /** int 设定每页显示数据条数 **/
        String PAGE_NUM         = "page_num";
    }

    /**
     * 通用设置表
     */
    public static final class PreferencesCommon {
        /**
         * The same string as Preferences.Common.getPreferencesName().
         */
        public static final String PREFERENCES_NAME       = "s_common_preferences";
        /** boolean 是否首次安装本程序 **/
        public static final String FIRST_INSTALLATION     = "first_installation";
        /** boolean 是否允许声音 **/
        public static final String IS_SOUND               = "is_sound";
        /** boolean 是否允许震动 **/
        public static final String IS_VIBRATE             = "is_vibrate";
        /** boolean 是否允许提醒 **/
        public static final String IS_NEWS_ALERT          = "is_news_alert";
    }

    /**
     * 用户信息设置表
     */
    public static final class PreferencesUser {
        /**
         * The same string as Preferences.User.getPreferencesName(). AbstractImpl and
         * AlarmClockImpl read CUR_USER_ID and CUR_USER_ROLE from this file.
         */
        public static final String PREFERENCES_NAME       = "s_user_preferences";
        /** string 当前用户ID **/
        public static final String CUR_USER_ID            = "cur_user_id";
        /** string 当前用户角色 **/
        public static final String CUR_USER_ROLE          = "cur_user_role";
        /** string 当前用户COOKIE **/
        public static final String CUR_USER_COOKIE        = "cur_user_cookie";
    }

    /**
     * 当前登录的用户表
     */
    public static final class Student implements ITable {
        /**
         * Inherits ID and UPDATE_TIME from ITable. USER_ID and USER_ROLE are declared again below
         * with the same strings as IUser, because this class does not implement IUser.
         */
        public static final String TABLE_NAME = "p_student";
        /** int 学生ID **/
        public static final String STU_ID              = "stu_id";
        /** String 学生COOKIE ***/
        public static final String USER_COOKIE         = "user_cookie";

        /** String 用户ID */
        public static final String USER_ID             = "user_id";
        /** String 用户姓名 **/
        public static final String STU_REAL_NAME       = "stu_real_name";
        /** String 用户角色 **/
        public static final String USER_ROLE           = "user_role";
        /** String 用户图片地址 */
        public static final String STU_PIC             = "stu_pic";

        public static final String USER_ICON_URL       = "user_icon_url";
        public static final String STU_DIRECTION       = "stu_direction";
        public static final String STU_HAS_COMPULSORY  = "stu_has_compulsory";  // 专业必修学分是否获得
        public static final String STU_HAS_LIMIT       = "stu_has_limit";       // 专业限选学分是否获得
        public static final String STU_HAS_OPTIONAL    = "stu_has_optional";    // 学科选修学分是否获得
        public static final String STU_CARD_NO         = "stu_card_no";         // 校园卡号
        public static final String STU_ADDRESS         = "stu_address";         // 地址
        public static final String STU_EMAIL           = "stu_email";           // 邮箱
        public static final String STU_DEPARTMENT      = "stu_department";      // 所在院部/部门名
        public static final String STU_TEACH_PLAN      = "stu_teach_plan";      // 教学计划

        public static final String STU_CODE            = "stu_code";            // 学生学号
        public static final String STU_TYPE            = "stu_type";            // 学生类型
        public static final String STU_MAJOR           = "stu_major";           // 专业
        public static final String STU_CARD_TYPE       = "stu_card_type";       // 模拟校园卡类型
        public static final String STU_CLASS_NAME      = "stu_class_name";      // 所属班级名
        public static final String STU_CLASS_ID        = "stu_class_id";        // 所属班级ID
        public static final String STU_GRADE_NAME      = "stu_grade_name";      // 学生所在年级
        public static final String STU_PHONE           = "stu_phone";           // 学生手机号码
    }

    public static final class Teacher implements ITable {
        /**
         * Like Student, gets ID and UPDATE_TIME from ITable and declares its own user columns.
         */
        public static final String TABLE_NAME = "p_teacher";
        /** String 教师COOKIE ***/
        public static final String USER_COOKIE         = "user_cookie";
        /** int 教师ID **/
        public static final String TEA_ID              = "tea_id";
        /** String 用户ID */
        public static final String USER_ID             = "user_id";
        /** String 用户姓名 **/
        public static final String TEA_REAL_NAME       = "tea_real_name";
        /** String 用户角色 **/
        public static final String USER_ROLE           = "user_role";
        /** String 用户图片地址 */
        public static final String TEA_PIC             = "tea_pic";
        /** String 用户图片地址 */
        public static final String USER_ICON_URL       = "user_icon_url";

        public static final String TEA_CODE            = "tea_code";
        public static final String TEA_PHONE           = "tea_phone";           // 手机号
        public static final String TEA_EMAIL           = "tea_email";           // 邮箱
        public static final String TEA_ADDRESS         = "tea_address";         // 地址
        public static final String TEA_NATION          = "tea_nation";          // 民族
        public static final String TEA_POLITICAL       = "tea_political";       // 政治面貌
        public static final String TEA_TEACH_GROUP     = "tea_teach_group";     // 授课类别
        public static final String TEA_DEPARTMENT      = "tea_department";      // 教师隶属院部
        public static final String TEA_POST            = "tea_post";            // 职务
        public static final String TEA_POST_NAME       = "tea_post_name";       // 职务名
    }

    /**
     * Implements both ITable and IUser, so a collection row has _id, update_time, user_id and
     * user_role besides the article columns below.
     */
    public static final class CollectionList implements ITable, IUser {
        public static final String TABLE_NAME   = "p_collection";
        /** int 文章ID **/
        public static final String CON_ID       = "con_id";
        /** int 文章所属栏目ID **/
        public static final String CON_COLUMNID = "con_columnid";
        /** string 文章标题 **/
        public static final String CON_TITLE    = "con_title";
        /** string 文章作者 **/
        public static final String CON_AUTHOR   = "con_author";
        /** string 文章发布时间 **/
        public static final String CON_PUBDATE  = "con_pubdate";
        /** string 文章内容 **/
        public static final String CON_CONTENT  = "con_content";
        /** string 文章概要 **/
        public static final String CON_DESC     = "con_desc";
        /** int 文章点击量 **/
        public static final String CON_HITCOUNT = "con_hitcount";
        /** string 文章缩略图 **/
        public static final String CON_PIC      = "con_pic";
        /** string 文章原文路径 **/
        public static final String CON_ORIURL   = "con_oriurl";
        /** int 文章是否置顶 **/
        public static final String CON_ISTOP    = "con_istop";
        /** int 文章是否热点 **/
        public static final String CON_ISHOT    = "con_ishot";
    }

    /**
     * Like CollectionList, each history row carries the user columns, so histories can be filtered
     * per user.
     */
    public static final class SearchHistoryList implements ITable, IUser {
        public static final String TABLE_NAME       = "p_search_history";
        /** string 搜索内容 **/
        public static final String HIS_CONTENT      = "his_content";
        /** int 搜索类型 **/
        public static final String HIS_TYPE         = "his_type";
    }

    /**
     * 闹钟提醒表
     */
    public static final class AlarmClock implements ITable {
        /**
         * Declares user_id and user_role itself with the same strings as IUser. That is why the
         * IUser-based selections in AbstractImpl match columns of this table.
         */
        public static final String TABLE_NAME = "i_alarm_clock";
        public static final String USER_ID       = "user_id";
        public static final String USER_ROLE      = "user_role";
        /**
         * AlarmClockImpl.getPrimaryKey returns this column, so the key-based lookups and updates
         * in AbstractClockImpl match rows on the alarm content text.
         */
        public static final String ALARM_TIME    = "alarm_time";
        public static final String ALARM_CONTENT = "alarm_content";
        /**
         * Written as the string "1" (reminder on) or "0" (reminder off) by AlarmClockImpl and
         * AbstractClockImpl, and queried with those same strings.
         */
        public static final String IS_CLOCK      = "is_clock";
        public static final String CLASS_TIME    = "class_time";
        public static final String CLASS_PERIOD  = "class_period";
        public static final String CLASS_SERIAL  = "class_serial";
        public static final String CLASS_INFO    = "class_info";
    }

    /**
     * 已读信息表
     */
    public static final class ReadInformation implements ITable {
        /**
         * Implements ITable, so each read-record row has _id and update_time next to pub_id.
         */
        public static final String TABLE_NAME = "e_read_information";
        /** string 信息ID **/
        public static final String PUB_ID = "pub_id";
    }
}
