/*
 * Holds the string keys, service addresses and code values that the client and the school server
 * share, grouped as nested interfaces, one per server operation or code list. Each operation
 * interface pairs a PATH built from BASE_URL and a service name with its request keys, its
 * response keys and a PACKET_NO_DATA string. Most of them also extend ICommonKey for the envelope
 * keys and IStatus for the status keys, and many extend IData for the list keys, so naming one
 * interface gives a caller every key one call needs. BASE_URL is read once, when this class is
 * initialized, and each PATH copies it when its own interface is first initialized, so every PATH
 * agrees with BASE_URL. Nothing here holds mutable state or makes calls.
 */
package com.evvodex.trigbsu.constants;

import com.evvodex.trigmudp.constants.InterfaceConstants;

/**
 * 功能定义类
 * 
 */
public class InterfaceDefinition implements InterfaceConstants {

	/**
	 * The school server's address: the setting trigbsu.base_url, else the school's own address.
	 */
	public static final String BASE_URL = System.getProperty("trigbsu.base_url",
			"http://203.0.113.10:8080/TrigSAMS-bsu-update");

	/**
	 * A bare path fragment with a leading slash, and unlike the PATH constants below it is not
	 * joined to BASE_URL here, so the caller must supply the host part. As a string literal it is
	 * a compile-time constant that javac copies into every class reading it, so an edit takes
	 * effect only after those classes are recompiled as well.
	 */
	public static final String ENCODE_URL = "/appTrigsams/wap.html";

	/**
	 * Fixed in code, unlike BASE_URL, which the trigbsu.base_url system property can replace, so
	 * pointing the client at another broker host needs a rebuild. Being a literal, it is inlined
	 * into callers at compile time, so they must be recompiled too.
	 */
	public static final String BROKER_HOST_NAME = "203.0.113.20"; // 服务器IP

	/**
	 * Kept as a String, so a caller that needs a number must parse it; Integer.parseInt on this
	 * value gives 1883. A non-numeric edit would not fail to compile and would surface only at
	 * that parse, at run time.
	 */
	public static final String BROKER_PORT_NUMBER = "1883"; // 连接端口号
	/**
	 * 日 历
	 */
	public interface ICalendar extends ICommonKey, IStatus {
		/**
		 * 服务路径
		 */
		String PATH = BASE_URL + "/appLife_seachCalendar.t";
		/**
		 * request参数
		 */
		String YEAR = "year"; // 年

		/**
		 * Fields in an interface are implicitly public static final, which is why ICalendar can
		 * leave out the modifiers that the later interfaces spell out; both forms declare the same
		 * kind of constant.
		 */
		String MONTH = "month"; // 月

		String DAY_NAME = "day_name"; // 星期

		/**
		 * The request keys here are plain lower-case words with underscores, and they are matched
		 * as exact strings, so the case and the underscores must stay as written.
		 */
		String DATE_NAME = "date_name"; // 日期
		
		String WEEK_NAME = "week_name"; // 周次

		/**
		 * The key sent is "day_id", which matches neither DAY_NAME nor DATE_NAME, so each of the
		 * three day-related keys has to be set on its own.
		 */
		String DAY_ID = "day_id"; // 时间id

		/**
		 * response参数
		 */
		String TOTAL1 = "total1";

		/**
		 * ICalendar does not extend IData, so the plain "rows" and "total" keys are not in scope
		 * here. It offers three numbered row keys and three numbered total keys instead, each a
		 * distinct string, and none of them equals the unnumbered forms.
		 */
		String ROWS1 = "rows1";

		String TOTAL2 = "total2";

		String ROWS2 = "rows2";

		String TOTAL3 = "total3";

		/**
		 * Each numbered key can be looked up only by its own string: "rows3" is found neither by
		 * "rows" nor by "rows1".
		 */
		String ROWS3 = "rows3";
		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900301";
	}

	/**
	 * 日历说明
	 */
	public interface ICalendarDesc extends ICommonKey, IStatus {
		/**
		 * Like every PATH built on BASE_URL, this is not a compile-time constant, because BASE_URL
		 * comes from a method call. It therefore cannot appear in a switch case label or an
		 * annotation, and callers read it at run time rather than inlining it.
		 */
		public static final String PATH = BASE_URL + "/appLife_seachCalendarBz.t";
		
		public static final String YEAR = "year";
		
		public static final String MONTH = "month";
		
		public static final String DESCRIPTION = "description";
		
		/**
		 * Declared here rather than inherited because ICalendarDesc does not extend IData. The
		 * value is the same "total" string as IData.TOTAL, so code written against either
		 * interface reads the same key.
		 */
		public static final String TOTAL = "total";
		
		public static final String ROWS = "rows";
		
		/**
		 * Packet numbers are kept as six-digit strings rather than ints, so they keep every digit
		 * as written and must be compared with equals, not with ==.
		 */
		public static final String PACKET_NO_DATA = "900303";
	}

	/**
	 * 考试安排
	 */
	public interface ILifeExamArrange extends ICommonKey, IStatus {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL + "/appLife_seachExamplan.t";

		/**
		 * request参数
		 */
		public static final String YEAR = "year";

		public static final String TERM = "term";

		/**
		 * The request keys of this interface are camelCase ("examType", "className"), while its
		 * response keys below use an Exam_ prefix, so a request key can never be reused to read a
		 * reply field.
		 */
		public static final String EXAM_TYPE = "examType";

		public static final String DEPT = "dept";

		public static final String CLASS_NAME = "className";

		public static final String INVIGILATE = "invigilate";

		/**
		 * Holds the same string as IInformationList.PAGING_PAGE. PAGING_NUMBER_PER on the next
		 * line has the same value as IInformationList.PSGING_NUMBER_PER even though the constant
		 * names differ, since only the string value counts.
		 */
		public static final String PAGING_PAGE = "pagingPage";

		public static final String PAGING_NUMBER_PER = "pagingNumberPer";

		/**
		 * response参数
		 */
		public static final String ROWS = "rows";

		/**
		 * ILifeExamArrange does not extend IData, so it declares ROWS and TOTAL itself; the values
		 * are the same "rows" and "total" strings that IData uses.
		 */
		public static final String TOTAL = "total";

		/**
		 * Each Exam_ key joins an upper-case prefix to a camelCase field name. Keys are matched
		 * exactly, so "Exam_address" and "exam_address" would be different keys.
		 */
		public static final String EXAM_ADDRESS = "Exam_address";

		public static final String EXAM_BIG_SERIAL = "Exam_bigSerial";

		public static final String EXAM_CLASSES = "Exam_classes";

		public static final String EXAM_COURSE_NAME = "Exam_courseName";

		public static final String EXAM_COURSE_NO = "Exam_courseNo";

		public static final String EXAM_COURSE_SERIAL = "Exam_courseSerial";

		public static final String EXAM_DAY = "Exam_day";

		public static final String EXAM_DEPT = "Exam_dept";

		public static final String EXAM_EXAM_COUNT = "Exam_examCount";

		public static final String EXAM_EXAM_DATE = "Exam_examDate";

		public static final String EXAM_EXAM_TIME = "Exam_examTime";

		/**
		 * The constant name drops the underscore between MAIN and INVIGILATE, but the key it holds
		 * is "Exam_mainInvigilate"; go by the value when matching reply fields.
		 */
		public static final String EXAM_MAININVIGILATE = "Exam_mainInvigilate";

		public static final String EXAM_MAIN_DEPT = "Exam_mainDept";

		public static final String EXAM_NOTE = "Exam_note";

		public static final String EXAM_SECONDINVIGILATE = "Exam_secondInvigilate";

		public static final String EXAM_SECOND_DEPT = "Exam_secondDept";

		public static final String EXAM_TEACHER = "Exam_teacher";

		/**
		 * This is the last of the Exam_ reply keys. All eighteen Exam_ values are distinct, so a
		 * single row can carry every one of them without one key shadowing another.
		 */
		public static final String EXAM_WEEK = "Exam_week";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900305";
	}

	/**
	 * 登录验证
	 */
	public interface IVerify extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String VERIFY = BASE_URL
				+ "/appSecurity_login.t";
		/**
		 * request参数
		 */
		public static final String J_USERNAME = "zjh";

		/**
		 * The request keys of IVerify are short strings that share nothing with the constant
		 * names, so go by the strings when building a request. This interface also names its
		 * address VERIFY rather than PATH, and ILogout and ILogin do the same with LOGOUT and
		 * LOGIN, so code that looks for PATH by convention will not find it in these three.
		 */
		public static final String J_PASSWORD = "mm";

		/**
		 * response参数
		 */
		public static final String SECURITY_HTML = "Security_html";

		/**
		 * SECURITY_HTML begins with an upper-case S while this key is all lower-case; both are
		 * exact keys and must keep their case.
		 */
		public static final String ROLE = "security_role";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900205";
	}

	/**
	 * 登出
	 */
	public interface ILogout extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String LOGOUT = BASE_URL + "/appSecurity_logout.t";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900201";
	}

	/**
	 * 登录初始化
	 */
	public interface ILogin extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String LOGIN = BASE_URL
				+ "/appSecurity_initLogin.t";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900203";
	}

	/**
	 * 获取个人信息
	 */
	public interface IStuPersonalInfo extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_getStudentInfo.t";

		/**
		 * request参数
		 */
		public static final String STUDENT_INFO = "Student_info";

		/**
		 * The Student_ keys all share one prefix, so they can never collide with the Credit_ keys
		 * or with the lower-case TITLE and CONTENT keys declared in the same interface.
		 */
		public static final String STUDENT_PIC = "Student_pic";

		public static final String STUDENT_NO = "Student_no";

		public static final String STUDENT_NAME = "Student_name";

		/**
		 * response参数
		 */
		public static final String TITLE = "title";

		/**
		 * TITLE and CONTENT hold the same two strings in every detail-style interface of this
		 * class, student and teacher alike, so a value read with one interface's constants matches
		 * another's.
		 */
		public static final String CONTENT = "content";

		/**
		 * The five Credit_ keys are distinct strings, which lets them be read side by side from
		 * one record.
		 */
		public static final String CREDIT_LC = "Credit_lc";

		public static final String CREDIT_RC = "Credit_rc";

		public static final String CREDIT_MAJOR = "Credit_major";

		public static final String CREDIT_REQUEST = "Credit_request";

		public static final String CREDIT_AC = "Credit_ac";
		/**
		 * ROWS1 and ROWS2 name two separate sections of the reply. Because IStuPersonalInfo also
		 * extends IData, the plain ROWS key, "rows", is still in scope next to them and is a
		 * different string from both, so using the wrong one finds nothing.
		 */
		public static final String ROWS1 = "stuInfo";
		public static final String ROWS2 = "stuCredit";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900207";
	}

	/**
	 * 获取教师个人信息
	 */
	public interface ITeaPersonalInfo extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appTeacher_getTeacherInfo.t";

		/**
		 * request参数
		 */
		public static final String TEACHER_INFO = "Teacher_info";

		/**
		 * The Teacher_ keys mirror the Student_ keys of IStuPersonalInfo one for one, with only
		 * the prefix changed, so code serving both roles must choose the interface by role instead
		 * of reusing one set.
		 */
		public static final String TEACHER_PIC = "Teacher_pic";

		public static final String TEACHER_NO = "Teacher_no";

		public static final String TEACHER_NAME = "Teacher_name";

		/**
		 * response参数
		 */
		public static final String TITLE = "title";

		/**
		 * Unlike the student interface, this one declares no credit keys and no ROWS1 or ROWS2, so
		 * only TITLE and CONTENT, plus what it inherits, are available for reading the reply.
		 */
		public static final String CONTENT = "content";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900267";
	}

	/**
	 * 学期剩余课程表
	 */
	public interface IFindTermTrainPlanCourseInfo extends ICommonKey, IStatus,
			IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findTermTrainPlanCourseInfo.t";

		/**
		 * request参数
		 */
		public static final String JHXN = "jhxn";

		/**
		 * FAJHH and KCH hold the same strings here as in every other interface of this class that
		 * declares them, so whichever interface's constant is used, the request key is the same.
		 */
		public static final String FAJHH = "fajhh";

		public static final String KCH = "kch";

		/**
		 * response参数
		 */
		public static final String TITLE = "title";

		/**
		 * IFindTermTrainPlanCourseInfo extends IData, whereas its teacher counterpart
		 * IFindTeaTermTrainPlanCourseInfo does not, so ROWS and TOTAL are in scope only through
		 * the student interface.
		 */
		public static final String CONTENT = "content";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900235";
	}

	/**
	 * 按学期返回-培养计划树
	 */
	public interface IFindTermTrainPlanList extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findTermTrainPlanList.t";

		/**
		 * request参数
		 */
		public static final String FAJHH = "fajhh";

		/**
		 * response参数
		 */
		public static final String TREE_INDEX = "Tree_index";

		/**
		 * The Tree_ keys are the same strings in every plan tree interface here, student and
		 * teacher alike, which lets one tree reader serve all of them.
		 */
		public static final String TREE_VALUE = "Tree_value";

		public static final String TREE_STATUS = "Tree_status";

		public static final String TREE_COURSENO = "Tree_courseNo";

		public static final String TREE_PARENTINDEX = "Tree_parentIndex";

		/**
		 * Only this term-ordered tree and its teacher twin declare Tree_courseYearTerm. The
		 * group-ordered trees declare Tree_courseGroupNo in its place, and that is the one key
		 * that tells the two reply shapes apart.
		 */
		public static final String TREE_COURSEYEARTERM = "Tree_courseYearTerm";

		public static final String TREE_FAJHH = "Tree_fajhh";
		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900233";
	}

	/**
	 * 按课程组分类返回-培养计划树
	 */
	public interface IFindGroupTrainPlanList extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findGroupTrainPlanList.t";

		/**
		 * request参数
		 */
		public static final String FAJHH = "fajhh";

		/**
		 * response参数
		 */
		public static final String TREE_INDEX = "Tree_index";

		public static final String TREE_VALUE = "Tree_value";

		public static final String TREE_STATUS = "Tree_status";

		public static final String TREE_COURSENO = "Tree_courseNo";

		public static final String TREE_PARENTINDEX = "Tree_parentIndex";

		/**
		 * This takes the place of Tree_courseYearTerm in the term-ordered tree; the other six
		 * Tree_ keys are identical strings in both shapes.
		 */
		public static final String TREE_COURSEGROUPNO = "Tree_courseGroupNo";

		public static final String TREE_FAJHH = "Tree_fajhh";
		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900229";
	}

	/**
	 * 按课程组分类返回-查询培养计划树-查询
	 */
	public interface IFindGroupTrainPlanCourseInfo extends ICommonKey,
			IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findGroupTrainPlanCourseInfo.t";

		/**
		 * request参数
		 */
		public static final String FAJHH = "fajhh";

		public static final String KCH = "kch";

		/**
		 * KZH appears only in the two group course-info interfaces, the student one and the
		 * teacher one; the term-ordered course-info interfaces take JHXN in its place.
		 */
		public static final String KZH = "kzh";

		/**
		 * response参数
		 */
		public static final String TITLE = "title";

		public static final String CONTENT = "content";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900231";
	}

	/**
	 * 课程组学习情况
	 */
	public interface IFindTrainPlanCompleteStatus extends ICommonKey, IStatus,
			IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findTrainPlanCompleteStatus.t";

		/**
		 * response参数
		 */
		public static final String TITLE = "title";

		public static final String CONTENT = "content";

		/**
		 * TRAINPLANSUM and TRAINPLANTREE name two distinct sections of one reply. The Tree_ keys
		 * that follow are the same strings used by the plan tree interfaces, but only four of them
		 * are declared here: no course number, fajhh, year-term or group key.
		 */
		public static final String TRAINPLANSUM = "trainPlanSum";

		public static final String TRAINPLANTREE = "trainPlanTree";

		public static final String TREE_INDEX = "Tree_index";

		public static final String TREE_VALUE = "Tree_value";

		public static final String TREE_STATUS = "Tree_status";

		public static final String TREE_PARENTINDEX = "Tree_parentIndex";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900221";
	}

	/**
	 * 查询培养计划
	 */
	public interface IInitFindTrainPlan extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_initFindTrainPlan.t";

		/**
		 * response参数
		 */
		public static final String DEPARTMENT = "department";

		public static final String DEGREE = "degree";

		public static final String EDUCATIONAL = "educational";

		public static final String GRADE = "grade";

		/**
		 * IInitFindTrainPlan and IInitTeaFindTrainPlan declare identical strings for all six keys,
		 * but only the student interface extends IData, so ROWS and TOTAL are in scope only there.
		 */
		public static final String TITLE = "title";

		public static final String VALUE = "value";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900223";
	}

	/**
	 * 查询培养计划-培养计划
	 */
	public interface IFindTrainPlanList extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findTrainPlanList.t";

		/**
		 * request参数
		 */
		public static final String FAMC = "famc";

		public static final String JHMC = "jhmc";

		public static final String NJ = "nj";

		public static final String XZLXDM = "xzlxdm";

		public static final String XSH = "xsh";

		public static final String XDLXDM = "xdlxdm";

		public static final String XWDM = "xwdm";

		public static final String ACTIONTYPE = "actionType";

		/**
		 * The student plan list pages with PAGENUM, while IFindTeaTrainPlanList takes ORDERBY and
		 * PAGESIZE instead, so the two request sets are not interchangeable even though their
		 * other seven request keys match.
		 */
		public static final String PAGENUM = "pageNum";

		/**
		 * response参数
		 */
		public static final String PAGESIZE = "pageSize";

		/**
		 * The nineteen Training_ reply keys from here on are the same strings as those in
		 * IFindTeaTrainPlanList, so a row read through one interface's constants can be read
		 * through the other's.
		 */
		public static final String TRAINING_DEPARTMENTNAME = "Training_departmentName";

		public static final String TRAINING_PROFESSIONNAME = "Training_professionName";

		public static final String TRAINING_PROFESSIONDIRECTION = "Training_professionDirection";

		public static final String TRAINING_NAME = "Training_name";

		public static final String TRAINING_FAJHH = "Training_fajhh";

		public static final String TRAINING_PLANTYPE = "Training_planType";

		public static final String TRAINING_PLANNAME = "Training_planName";

		public static final String TRAINING_PLANMETHOD = "Training_planMethod";

		public static final String TRAINING_TERMTYPE = "Training_termType";

		public static final String TRAINING_DEGREE = "Training_degree";

		public static final String TRAINING_EDUCATIONALTYPE = "Training_educationalType";

		public static final String TRAINING_GRADE = "Training_grade";

		/**
		 * The value ends in "Yea", just like the constant name. Keys are matched exactly, so
		 * changing the spelling on only one side would make the field disappear from lookups.
		 */
		public static final String TRAINING_BEGINYEA = "Training_beginYea";

		public static final String TRAINING_BEGINTERM = "Training_beginTerm";

		public static final String TRAINING_COURSETOTALTIMES = "Training_courseTotalTimes";

		public static final String TRAINING_COURSETOTAL = "Training_courseTotal";

		public static final String TRAINING_COURSETOTALSCORE = "Training_courseTotalScore";

		public static final String TRAINING_GRADUATIONTYPE = "Training_graduationType";

		public static final String TRAINING_MUSTSCORE = "Training_mustScore";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900225";
	}

	/**
	 * 查询培养计划-计划信息
	 */
	public interface IFindTrainPlanInfo extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findTrainPlanInfo.t";

		/**
		 * request参数
		 */
		public static final String FAJHH = "fajhh";

		/**
		 * response参数
		 */
		public static final String TITLE = "title";

		public static final String CONTENT = "content";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900227";
	}

	/**
	 * 查询课程基本信息
	 */
	public interface IInitFindCourseBaseInfo extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_initFindCourseBaseInfo.t";

		/**
		 * response参数
		 */
		public static final String DERPARTMENT = "derpartment";

		/**
		 * DERPARTMENT holds "derpartment", spelled the same way as the constant name. Only the
		 * string reaches the server, so it has to stay exactly as written to match the reply.
		 */
		public static final String COURSETYPE = "courseType";

		public static final String TITLE = "title";

		public static final String VALUE = "value";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900215";
	}

	/**
	 * 查询课程基本信息-课程列表
	 */
	public interface IFindCourseBaseInfoList extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findCourseBaseInfoList.t";

		/**
		 * request参数
		 */
		public static final String KKXSH = "kkxsh";

		public static final String KCH = "kch";

		public static final String KCM = "kcm";

		public static final String KCLBDM = "kclbdm";

		/**
		 * Four paging-related keys are declared: currentPage, page, pageNo and pageSize. They are
		 * distinct strings, so setting one does not set any of the others.
		 */
		public static final String CURRENTPAGE = "currentPage";

		public static final String PAGE = "page";

		public static final String PAGENO = "pageNo";

		public static final String PAGESIZE = "pageSize";

		/**
		 * response参数
		 */
		public static final String COURSE_INDEX = "Course_index";

		/**
		 * The six Course_ reply keys here are the same strings as in IFindTchCourseBaseInfoList,
		 * so the student and teacher course lists can be read the same way.
		 */
		public static final String COURSE_DEPARTMENT = "Course_department";

		public static final String COURSE_NO = "Course_no";

		public static final String COURSE_NAME = "Course_name";

		public static final String COURSE_TEACHER = "Course_teacher";

		public static final String COURSE_TYPE = "Course_type";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900217";
	}

	/**
	 * 查询课程基本信息-基本信息
	 */
	public interface IFindCourseBaseInfo extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findCourseBaseInfo.t";

		/**
		 * request参数
		 */
		public static final String KCH = "kch";

		/**
		 * response参数
		 */
		public static final String TITLE = "title";

		public static final String CONTENT = "content";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900219";
	}

	/**
	 * 查询选课结果
	 */
	public interface IInitFindCourse extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_initFindCourse.t";

		/**
		 * response参数
		 */
		public static final String DERPARTMENT = "department";

		/**
		 * The DERPARTMENT constant just above holds "department", whereas the constants with the
		 * same name in IInitFindCourseBaseInfo and IInitTchFindCourse hold "derpartment". Shared
		 * code must read each one through its own interface rather than assume a single value.
		 */
		public static final String TITLE = "title";

		public static final String VALUE = "value";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900211";
	}

	/**
	 * 查询选课结果-选课列表
	 */
	public interface IFindCourseList extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findCourseList.t";

		/**
		 * request参数
		 */
		public static final String JSM = "jsm";

		public static final String KCM = "kcm";

		public static final String SKJC = "skjc";

		public static final String KCH = "kch";

		public static final String SKXQ = "skxq";

		public static final String XSJC = "xsjc";

		public static final String ACTIONTYPE = "actionType";

		/**
		 * This list pages with "pageNumber", which differs from "pageNum", "pageNo" and "page" in
		 * the other interfaces; the keys are not interchangeable across operations.
		 */
		public static final String PAGENUMBER = "pageNumber";

		public static final String PAGESIZE = "pageSize";

		/**
		 * response参数
		 */
		public static final String COURSE_INDEX = "Course_index";

		public static final String COURSE_DEPARTMENT = "Course_department";

		public static final String COURSE_NO = "Course_no";

		public static final String COURSE_NAME = "Course_name";

		public static final String COURSE_TEACHER = "Course_teacher";

		public static final String COURSE_SCORE = "Course_score";

		public static final String COURSE_CAPACITY = "Course_capacity";

		public static final String COURSE_STUDENTNUM = "Course_studentNum";

		public static final String COURSE_BUILD = "Course_build";

		public static final String COURSE_ROOM = "Course_room";

		/**
		 * COURSE_WEEKTIMES, COURSE_TIMESNUM and COURSE_TIMES are three distinct keys, and none of
		 * them equals ISmallCourse.WEEKTIMES, "weekTimes", which has no Course_ prefix.
		 */
		public static final String COURSE_WEEKTIMES = "Course_weekTimes";

		public static final String COURSE_TIMESNUM = "Course_timesNum";

		public static final String COURSE_WEEKDAY = "Course_weekday";

		public static final String COURSE_TIMES = "Course_times";

		/**
		 * The value keeps the "eaxm" spelling of the constant name; it has to match the reply key
		 * exactly, so it stays as written.
		 */
		public static final String COURSE_EAXMTYPE = "Course_eaxmType";

		/**
		 * COURSE_SCHOOL holds "Course_schoolDistrict" here and in IFindTchTchCurriculumOneStuList,
		 * but "Course_school" in IFindTchCurriculumOne and ISmallCourse, so the same constant name
		 * maps to different keys depending on the interface.
		 */
		public static final String COURSE_SCHOOL = "Course_schoolDistrict";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900213";
	}

	/**
	 * 查询教学计划
	 */
	public interface IInitTeaFindTrainPlan extends ICommonKey, IStatus {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appTeacher_initFindTrainPlan.t";

		/**
		 * response参数
		 */
		public static final String DEPARTMENT = "department";

		/**
		 * Extends only ICommonKey and IStatus, so, unlike IInitFindTrainPlan, this interface has
		 * no ROWS or TOTAL in scope.
		 */
		public static final String DEGREE = "degree";

		public static final String EDUCATIONAL = "educational";

		public static final String GRADE = "grade";

		public static final String TITLE = "title";

		public static final String VALUE = "value";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900269";
	}

	/**
	 * 查询培养计划
	 */
	public interface IFindTeaTrainPlanList extends ICommonKey, IStatus {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appTeacher_findTrainPlanList.t";

		/**
		 * request参数
		 */
		public static final String FAMC = "famc";

		public static final String JHMC = "jhmc";

		public static final String NJ = "nj";

		public static final String XDLXDM = "xdlxdm";

		public static final String XSH = "xsh";

		public static final String XWDM = "xwdm";

		public static final String XZLXDM = "xzlxdm";

		public static final String ACTIONTYPE = "actionType";

		/**
		 * ORDERBY has no counterpart in the student plan list, and PAGESIZE is grouped here with
		 * the request keys, while in IFindTrainPlanList the same "pageSize" string sits under the
		 * response label.
		 */
		public static final String ORDERBY = "orderBy";

		public static final String PAGESIZE = "pageSize";

		/**
		 * response参数
		 */
		public static final String TRAINING_DEPARTMENTNAME = "Training_departmentName";

		public static final String TRAINING_PROFESSIONNAME = "Training_professionName";

		public static final String TRAINING_PROFESSIONDIRECTION = "Training_professionDirection";

		public static final String TRAINING_NAME = "Training_name";

		public static final String TRAINING_FAJHH = "Training_fajhh";

		public static final String TRAINING_PLANTYPE = "Training_planType";

		public static final String TRAINING_PLANNAME = "Training_planName";

		public static final String TRAINING_PLANMETHOD = "Training_planMethod";

		public static final String TRAINING_TERMTYPE = "Training_termType";

		public static final String TRAINING_DEGREE = "Training_degree";

		public static final String TRAINING_EDUCATIONALTYPE = "Training_educationalType";

		public static final String TRAINING_GRADE = "Training_grade";

		public static final String TRAINING_BEGINYEA = "Training_beginYea";

		public static final String TRAINING_BEGINTERM = "Training_beginTerm";

		public static final String TRAINING_COURSETOTALTIMES = "Training_courseTotalTimes";

		public static final String TRAINING_COURSETOTAL = "Training_courseTotal";

		public static final String TRAINING_COURSETOTALSCORE = "Training_courseTotalScore";

		public static final String TRAINING_GRADUATIONTYPE = "Training_graduationType";

		/**
		 * The nineteen Training_ keys match IFindTrainPlanList key for key, "Training_beginYea"
		 * included.
		 */
		public static final String TRAINING_MUSTSCORE = "Training_mustScore";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900271";
	}

	/**
	 * 查询课程基本信息
	 */
	public interface IInitTchFindCourseBaseInfo extends ICommonKey, IStatus,
			IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appTeacher_initFindCourseBaseInfo.t";

		/**
		 * response参数
		 */
		public static final String DERPARTMENT = "derpartment";

		/**
		 * These four keys hold the same strings as in IInitFindCourseBaseInfo, "derpartment"
		 * included.
		 */
		public static final String COURSETYPE = "courseType";

		public static final String TITLE = "title";

		public static final String VALUE = "value";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900261";
	}

	/**
	 * 查询课程基本信息-课程列表
	 */
	public interface IFindTchCourseBaseInfoList extends ICommonKey, IStatus,
			IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appTeacher_findCourseBaseInfoList.t";

		/**
		 * request参数
		 */
		public static final String KKXSH = "kkxsh";

		/**
		 * The request and response keys here repeat those of IFindCourseBaseInfoList string for
		 * string; only PATH and PACKET_NO_DATA differ.
		 */
		public static final String KCH = "kch";

		public static final String KCM = "kcm";

		public static final String KCLBDM = "kclbdm";

		public static final String CURRENTPAGE = "currentPage";

		public static final String PAGE = "page";

		public static final String PAGENO = "pageNo";

		public static final String PAGESIZE = "pageSize";

		/**
		 * response参数
		 */
		public static final String COURSE_INDEX = "Course_index";

		public static final String COURSE_DEPARTMENT = "Course_department";

		public static final String COURSE_NO = "Course_no";

		public static final String COURSE_NAME = "Course_name";

		public static final String COURSE_TEACHER = "Course_teacher";

		public static final String COURSE_TYPE = "Course_type";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900263";
	}

	/**
	 * 查询课程基本信息-基本信息
	 */
	public interface IFindTchCourseBaseInfo extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appTeacher_findCourseBaseInfo.t";

		/**
		 * request参数
		 */
		public static final String KCH = "kch";

		/**
		 * response参数
		 */
		public static final String TITLE = "title";

		/**
		 * TITLE and CONTENT here hold the same strings as in the student course base-info
		 * interface.
		 */
		public static final String CONTENT = "content";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900265";
	}

	/**
	 * 查询选课结果
	 */
	public interface IInitTchFindCourse extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appTeacher_initFindCourse.t";

		/**
		 * response参数
		 */
		public static final String DERPARTMENT = "derpartment";

		/**
		 * This holds the "derpartment" spelling, unlike IInitFindCourse, whose DERPARTMENT holds
		 * "department".
		 */
		public static final String TITLE = "title";

		public static final String VALUE = "value";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900257";
	}

	/**
	 * 查询教师课程
	 */
	public interface IFindTchCurriculumOne extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appTeacher_findTchCurriculumOne.t";

		/**
		 * request参数
		 */
		public static final String CURRICULUM_TIME = "Curriculum_time";

		/**
		 * response参数
		 */
		public static final String CURRICULUM_CLASS_NAME = "Curriculum_className";

		/**
		 * The seven numbered keys differ only in their final digit, so a loop can build them as
		 * "Curriculum_courseInfo" + i; for i = 1 that gives "Curriculum_courseInfo1", and for i =
		 * 7 it gives "Curriculum_courseInfo7", the same strings as these constants. ISmallCourse
		 * declares the same seven keys.
		 */
		public static final String CURRICULUM_COURSE_INFO1 = "Curriculum_courseInfo1";

		public static final String CURRICULUM_COURSE_INFO2 = "Curriculum_courseInfo2";

		public static final String CURRICULUM_COURSE_INFO3 = "Curriculum_courseInfo3";

		public static final String CURRICULUM_COURSE_INFO4 = "Curriculum_courseInfo4";

		public static final String CURRICULUM_COURSE_INFO5 = "Curriculum_courseInfo5";

		public static final String CURRICULUM_COURSE_INFO6 = "Curriculum_courseInfo6";

		public static final String CURRICULUM_COURSE_INFO7 = "Curriculum_courseInfo7";

		public static final String CURRICULUM_SERIAL = "Curriculum_serial";

		/**
		 * TEACHCOURSE, EXPTEACHCOURSE and SMALLTIMETABLE name distinct sections of one reply.
		 * SMALLTIMETABLE is the same "smallTimetable" string as ISmallCourse.ROWS1.
		 */
		public static final String TEACHCOURSE = "teachCourse";

		public static final String EXPTEACHCOURSE = "expTeachCourse";

		public static final String SMALLTIMETABLE = "smallTimetable";

		public static final String COURSE_SCHOOL = "Course_school";

		public static final String COURSE_NAME = "Course_name";

		public static final String COURSE_NO = "Course_no";

		public static final String COURSE_TEACHSTUNUM = "Course_teachStuNum";

		public static final String COURSE_WEEKTIMES = "Course_weekTimes";

		public static final String COURSE_TIMES = "Course_times";

		public static final String COURSE_WEEKDAY = "Course_weekday";

		public static final String COURSE_BUILD = "Course_build";

		public static final String COURSE_ROOM = "Course_room";

		/**
		 * COURSE_TEACHHOURS and COURSE_TEACHRESIDUE appear only in this interface; ISmallCourse
		 * shares most of the other Course_ keys but not these two, nor COURSE_TEACHSTUNUM.
		 */
		public static final String COURSE_TEACHHOURS = "Course_teachHours";

		public static final String COURSE_TEACHRESIDUE = "Course_teachResidue";

		public static final String COURSE_INDEX = "Course_index";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900253";
	}

	/**
	 * 教师课程学生名单
	 */
	public interface IFindTchCurriculumOneStuList extends ICommonKey, IStatus,
			IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appTeacher_findTchCurriculumOneStuList.t";

		/**
		 * request参数
		 */
		public static final String KCID = "kcId";

		/**
		 * response参数
		 */
		public static final String COURSE_INDEX = "Course_index";

		/**
		 * The nine Course_ keys of this student list share the Course_ prefix with the course
		 * interfaces, but only COURSE_INDEX and COURSE_DEPARTMENT repeat strings used elsewhere.
		 */
		public static final String COURSE_STUDENTNO = "Course_studentNo";

		public static final String COURSE_STUDENTNAME = "Course_studentName";

		public static final String COURSE_STUDENTSEX = "Course_studentSex";

		public static final String COURSE_DEPARTMENT = "Course_department";

		public static final String COURSE_PROFESSIONAL = "Course_professional";

		public static final String COURSE_PROFESSIONALDIRECTION = "Course_professionalDirection";

		public static final String COURSE_TRAININGPLAN = "Course_trainingPlan";

		public static final String COURSE_STUDYINGMETHOD = "Course_studyingMethod";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900255";
	}

	/**
	 * 查询教师课程
	 */
	public interface IFindTchTchCurriculumOneStuList extends ICommonKey,
			IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appTeacher_findCourseList.t";

		/**
		 * request参数
		 */
		public static final String JSM = "jsm";

		/**
		 * The request keys match IFindCourseList exactly, yet PATH points at the teacher service
		 * and the packet number differs, so the two cannot be swapped by key set alone.
		 */
		public static final String KCM = "kcm";

		public static final String SKJC = "skjc";

		public static final String KCH = "kch";

		public static final String SKXQ = "skxq";

		public static final String XSJC = "xsjc";

		public static final String ACTIONTYPE = "actionType";

		public static final String PAGENUMBER = "pageNumber";

		public static final String PAGESIZE = "pageSize";

		/**
		 * response参数
		 */
		public static final String COURSE_INDEX = "Course_index";

		/**
		 * The reply keys are those of IFindCourseList except that Course_timesNum is not declared
		 * here.
		 */
		public static final String COURSE_DEPARTMENT = "Course_department";

		public static final String COURSE_NO = "Course_no";

		public static final String COURSE_NAME = "Course_name";

		public static final String COURSE_TEACHER = "Course_teacher";

		public static final String COURSE_SCORE = "Course_score";

		public static final String COURSE_CAPACITY = "Course_capacity";

		public static final String COURSE_STUDENTNUM = "Course_studentNum";

		public static final String COURSE_BUILD = "Course_build";

		public static final String COURSE_ROOM = "Course_room";

		public static final String COURSE_WEEKTIMES = "Course_weekTimes";

		public static final String COURSE_TIMES = "Course_times";

		public static final String COURSE_WEEKDAY = "Course_weekday";

		public static final String COURSE_EAXMTYPE = "Course_eaxmType";

		public static final String COURSE_SCHOOL = "Course_schoolDistrict";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900259";
	}

	/**
	 * 学期剩余课程表
	 */
	public interface IFindTeaTermTrainPlanCourseInfo extends ICommonKey,
			IStatus {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appTeacher_findTermTrainPlanCourseInfo.t";

		/**
		 * request参数
		 */
		public static final String JHXN = "jhxn";

		/**
		 * Extends only ICommonKey and IStatus; the student twin IFindTermTrainPlanCourseInfo also
		 * extends IData and so additionally has ROWS and TOTAL in scope.
		 */
		public static final String FAJHH = "fajhh";

		public static final String KCH = "kch";

		/**
		 * response参数
		 */
		public static final String TITLE = "title";

		public static final String CONTENT = "content";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900281";
	}

	/**
	 * 按学期返回-培养计划树
	 */
	public interface IFindTeaTermTrainPlanList extends ICommonKey, IStatus {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appTeacher_findTermTrainPlanList.t";

		/**
		 * request参数
		 */
		public static final String FAJHH = "fajhh";

		/**
		 * response参数
		 */
		public static final String TREE_INDEX = "Tree_index";

		public static final String TREE_VALUE = "Tree_value";

		public static final String TREE_STATUS = "Tree_status";

		public static final String TREE_COURSENO = "Tree_courseNo";

		public static final String TREE_PARENTINDEX = "Tree_parentIndex";

		/**
		 * Same term-ordered key as IFindTermTrainPlanList; see the group-ordered tree below for
		 * the key that replaces it.
		 */
		public static final String TREE_COURSEYEARTERM = "Tree_courseYearTerm";

		public static final String TREE_FAJHH = "Tree_fajhh";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900279";
	}

	/**
	 * 按课程组分类返回-培养计划树
	 */
	public interface IFindTeaGroupTrainPlanList extends ICommonKey, IStatus {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appTeacher_findGroupTrainPlanList.t";

		/**
		 * request参数
		 */
		public static final String FAJHH = "fajhh";

		/**
		 * response参数
		 */
		public static final String TREE_INDEX = "Tree_index";

		public static final String TREE_VALUE = "Tree_value";

		public static final String TREE_STATUS = "Tree_status";

		public static final String TREE_COURSENO = "Tree_courseNo";

		public static final String TREE_PARENTINDEX = "Tree_parentIndex";

		/**
		 * Matches IFindGroupTrainPlanList; this group key is the one string that separates the
		 * group-ordered reply from the term-ordered one.
		 */
		public static final String TREE_COURSEGROUPNO = "Tree_courseGroupNo";

		public static final String TREE_FAJHH = "Tree_fajhh";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900275";
	}

	/**
	 * 按课程组分类返回-查询培养计划树-查询
	 */
	public interface IFindTeaGroupTrainPlanCourseInfo extends ICommonKey,
			IStatus {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appTeacher_findGroupTrainPlanCourseInfo.t";

		/**
		 * request参数
		 */
		public static final String FAJHH = "fajhh";

		public static final String KCH = "kch";

		/**
		 * Same KZH key as the student group course-info interface.
		 */
		public static final String KZH = "kzh";

		/**
		 * response参数
		 */
		public static final String TITLE = "title";

		public static final String CONTENT = "content";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900277";
	}

	/**
	 * 查询培养计划
	 */
	public interface IFindTeaTrainPlanInfo extends ICommonKey, IStatus {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appTeacher_findTrainPlanInfo.t";

		/**
		 * request参数
		 */
		public static final String FAJHH = "fajhh";

		/**
		 * response参数
		 */
		public static final String TITLE = "title";

		/**
		 * TITLE and CONTENT hold the same two strings as in the student IFindTrainPlanInfo, which
		 * uses the same "fajhh" request key.
		 */
		public static final String CONTENT = "content";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900273";
	}

	/**
	 * 学期成绩列表
	 */
	public interface IFindTermPersonScoreTermList extends ICommonKey, IStatus,
			IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findTermPersonScoreTermList.t";

		/**
		 * response参数
		 */
		public static final String TITLE = "title";

		/**
		 * The four score-category list interfaces declare the same TITLE and VALUE pair of
		 * strings; only their PATH and packet numbers tell them apart.
		 */
		public static final String VALUE = "value";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900237";
	}

	/**
	 * 学期成绩
	 */
	public interface IFindTermPersonScoreList extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findTermPersonScoreList.t";

		/**
		 * request参数
		 */
		public static final String LNXNDM = "lnxndm";

		/**
		 * response参数
		 */
		public static final String STATISTICS = "statistics";

		public static final String SCORELIST = "scoreList";

		public static final String SCORE_COURSEINDEX = "Score_courseIndex";

		public static final String SCORE_PASSSCORE = "Score_passScore";

		public static final String SCORE_COURSENAME = "Score_courseName";

		/**
		 * The value keeps the "Socre" spelling of the constant name. Keys are matched exactly, so
		 * it must stay as written to find the field.
		 */
		public static final String SCORE_LOWSOCRE = "Score_lowSocre";

		public static final String SCORE_COURSEENNAME = "Score_courseEnName";

		public static final String SCORE_COURSESCORE = "Score_courseScore";

		public static final String SCORE_COURSEPROP = "Score_courseProp";

		public static final String SCORE_COURSEGRADE = "Score_courseGrade";

		public static final String SCORE_COURSENO = "Score_courseNo";

		public static final String SCORE_HASTRAINING = "Score_hasTraining";

		public static final String SCORE_HASPASS = "Score_hasPass";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900239";
	}

	/**
	 * 课程类别成绩列表
	 */
	public interface IFindCourseTypePersonScoreCourseTypeList extends
			ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findCourseTypePersonScoreCourseTypeList.t";

		/**
		 * response参数
		 */
		public static final String TITLE = "title";

		public static final String VALUE = "value";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900241";
	}

	/**
	 * 课程类别成绩
	 */
	public interface IFindCourseTypePersonScoreList extends ICommonKey, IStatus,
			IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findCourseTypePersonScoreList.t";

		/**
		 * request参数
		 */
		public static final String LNSXDM = "lnsxdm";

		/**
		 * response参数
		 */
		public static final String STATISTICS = "statistics";

		/**
		 * The Score_ keys match those of IFindTermPersonScoreList, except that Score_lowSocre is
		 * not declared here; IFindTrainPlanPersonScoreList does declare it.
		 */
		public static final String SCORELIST = "scoreList";

		public static final String SCORE_COURSEINDEX = "Score_courseIndex";

		public static final String SCORE_PASSSCORE = "Score_passScore";

		public static final String SCORE_COURSENAME = "Score_courseName";

		public static final String SCORE_COURSEENNAME = "Score_courseEnName";

		public static final String SCORE_COURSESCORE = "Score_courseScore";

		public static final String SCORE_COURSEPROP = "Score_courseProp";

		public static final String SCORE_COURSEGRADE = "Score_courseGrade";

		public static final String SCORE_COURSENO = "Score_courseNo";

		public static final String SCORE_HASTRAINING = "Score_hasTraining";

		public static final String SCORE_HASPASS = "Score_hasPass";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900243";
	}

	/**
	 * 本学期成绩
	 */
	public interface IFindNowTermPersonScoreList extends ICommonKey, IStatus,
			IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findNowTermPersonScoreList.t";

		/**
		 * request参数
		 */
		public static final String PAGE = "page";

		/**
		 * This reply declares neither SCORELIST nor STATISTICS, so the only list key in scope is
		 * the "rows" it inherits from IData. It also offers seven Score_ keys, fewer than the
		 * other score replies.
		 */
		public static final String PAGESIZE = "pageSize";

		/**
		 * response参数
		 */
		public static final String SCORE_COURSENO = "Score_courseNo";

		public static final String SCORE_COURSENAME = "Score_courseName";

		public static final String SCORE_COURSEENNAME = "Score_courseEnName";

		public static final String SCORE_COURSEPROP = "Score_courseProp";

		public static final String SCORE_COURSEGRADE = "Score_courseGrade";

		public static final String SCORE_COURSESCORE = "Score_courseScore";

		public static final String SCORE_COURSEINDEX = "Score_courseIndex";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900251";
	}

	/**
	 * 培养计划成绩列表
	 */
	public interface IFindTrainPlanPersonScoreTrainPlanList extends ICommonKey,
			IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findTrainPlanPersonScoreTrainPlanList.t";

		/**
		 * response参数
		 */
		public static final String TITLE = "title";

		public static final String VALUE = "value";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900245";
	}

	/**
	 * 培养计划成绩
	 */
	public interface IFindTrainPlanPersonScoreList extends ICommonKey, IStatus,
			IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findTrainPlanPersonScoreList.t";

		/**
		 * request参数
		 */
		public static final String FAJHH = "fajhh";

		/**
		 * response参数
		 */
		public static final String STATISTICS = "statistics";

		public static final String SCORELIST = "scoreList";

		public static final String SCORE_COURSEINDEX = "Score_courseIndex";

		public static final String SCORE_LOWSOCRE = "Score_lowSocre";

		public static final String SCORE_COURSENAME = "Score_courseName";

		public static final String SCORE_COURSEENNAME = "Score_courseEnName";

		public static final String SCORE_COURSESCORE = "Score_courseScore";

		public static final String SCORE_COURSEPROP = "Score_courseProp";

		public static final String SCORE_COURSEGRADE = "Score_courseGrade";

		public static final String SCORE_PASSSCORE = "Score_passScore";

		public static final String SCORE_COURSENO = "Score_courseNo";

		public static final String SCORE_HASTRAINING = "Score_hasTraining";

		public static final String SCORE_HASPASS = "Score_hasPass";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900247";
	}

	/**
	 * 不及格成绩
	 */
	public interface IFindFailPlanPersonScoreList extends ICommonKey, IStatus,
			IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findFailPlanPersonScoreList.t";

		/**
		 * response参数
		 */
		public static final String STATISTICS = "statistics";

		/**
		 * Four section keys are declared: statistics, pastFailStatistics, failScoreList and
		 * pastFailScoreList. They are distinct strings, so the current and past sections are read
		 * separately.
		 */
		public static final String PASTFAILSTATISTICS = "pastFailStatistics";

		public static final String FAILSCORELIST = "failScoreList";

		public static final String PASTFAILSCORELIST = "pastFailScoreList";

		public static final String SCORE_COURSEINDEX = "Score_courseIndex";

		/**
		 * Score_hasFailNum, Score_hasFailScore and Score_courseExamTime appear only in this
		 * interface, while Score_passScore and Score_hasPass, used by the other score replies, are
		 * not declared here.
		 */
		public static final String SCORE_HASFAILNUM = "Score_hasFailNum";

		public static final String SCORE_COURSENAME = "Score_courseName";

		public static final String SCORE_COURSEENNAME = "Score_courseEnName";

		public static final String SCORE_COURSESCORE = "Score_courseScore";

		public static final String SCORE_COURSEPROP = "Score_courseProp";

		public static final String SCORE_COURSEGRADE = "Score_courseGrade";

		public static final String SCORE_HASFAILSCORE = "Score_hasFailScore";

		public static final String SCORE_COURSENO = "Score_courseNo";

		public static final String SCORE_COURSEEXAMTIME = "Score_courseExamTime";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900249";
	}

	/**
	 * 推荐学期
	 */
	public interface ITerm {
		/**
		 * These values are non-ASCII text, so the source file has to be compiled with its real
		 * encoding; with a wrong javac encoding setting the literals would change, and string
		 * comparisons against server data would stop matching.
		 */
		public static final String ALL = "全部";

		public static final String SPRING = "春";

		public static final String AUTUMN = "秋";
	}

	/**
	 * 信息中心类型
	 */
	public interface IInformationType {
		/**
		 * 通知公告
		 */
		public static final String PUB_BSU_NOTIFY = "351";

		/**
		 * 校园活动
		 */
		public static final String PUB_BSU_ACTIVITY = "352";

		/**
		 * 表格下载
		 */
		public static final String PUB_BSU_DOWNLOAD = "354";
		
		/**
		 * 学生下载
		 */
		public static final String PUB_BSU_DOWNLOAD_STU = "355";

		/**
		 * 教师下载
		 */
		public static final String PUB_BSU_DOWNLOAD_TEA = "356";

		/**
		 * 综合新闻
		 */
		public static final String PUB_BSU_NEWS = "353";

		/**
		 * 工作流程
		 */
		public static final String WORK_FLOW = "357";

		/**
		 * 校车安排
		 */
		public static final String BUS_ARRANGE = "510";
	}

	/**
	 * 角色
	 */
	public interface IRole {
		/**
		 * 学生
		 */
		public static final String STUDENT = "student";

		/**
		 * 教师
		 */
		public static final String TEACHER = "teacher";
	}

	/**
	 * 考试安排类型
	 */
	public interface IExamArrangeType {
		/**
		 * 期中考试
		 */
		public static final String SEARCH_BY_MID = "0";

		/**
		 * 期末考试
		 */
		public static final String SEARCH_BY_FINAL = "1";

		/**
		 * 期中补考
		 */
		public static final String SEARCH_BY_MID_MAKEUP = "2";

		/**
		 * 期末补考
		 */
		public static final String SEARCH_BY_FINAL_MAKEUP = "3";
	}

	/**
	 * 课表查询类型
	 */
	public interface IScheduleQueryType {
		/**
		 * 按班级查询
		 */
		public static final String SEARCH_BY_CLASS = "0";

		/**
		 * 按教师查询
		 */
		public static final String SEARCH_BY_TEA = "1";
	}

	/**
	 * 教室安排查询类型
	 */
	public interface IClassroomQueryType {
		/**
		 * 按使用情况查询
		 */
		public static final String SEARCH_BY_USE = "1";

		/**
		 * 按空闲时间查询
		 */
		public static final String SEARCH_BY_FREE = "2";
	}

	/**
	 * 申请类型
	 */
	public interface IExamApplyType {
		/**
		 * 认识类
		 */
		public static final String TYPE_ONE = "1";

		/**
		 * 考试类
		 */
		public static final String TYPE_TWO = "2";
	}

	/**
	 * PATH is BASE_URL itself, with no service name appended, and the same holds for
	 * ILibraryClassifyNext and ILibraryClassifySearch below.
	 */
	public interface ILibraryClassifyInit extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL;

		/**
		 * response参数
		 */
		public static final String CLS = "cls";

		public static final String CLS_NAME = "cls_name";

		public static final String LEAF = "leaf";

		public static final String LVL = "lvl";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "";
	}

	/**
	 * Request and response keys differ here: LEVEL holds "Lvl" with a capital L while LVL holds
	 * "lvl", and CLS and CLASS hold the same "cls" string, one listed with the request keys and
	 * one with the response keys.
	 */
	public interface ILibraryClassifyNext extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL;

		/**
		 * request参数
		 */
		public static final String CLS = "cls";

		public static final String LEAF = "leaf";

		public static final String LEVEL = "Lvl";

		/**
		 * response参数
		 */
		public static final String CLASS = "cls";

		public static final String LVL = "lvl";

		public static final String CLS_NAME = "cls_name";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "";
	}

	/**
	 * Inherits the libBookInfo_ keys from ILibBookInfo, so results are read with the same keys as
	 * every other library list that extends it.
	 */
	public interface ILibraryClassifySearch extends ICommonKey, IStatus, IData,
			ILibBookInfo {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL;

		/**
		 * request参数
		 */
		public static final String PAGE = "page";

		public static final String CLS = "cls";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "";
	}

	/**
	 * 图书检索接口
	 */
	public interface ILibrarySearch extends ICommonKey, IStatus, IData,
			ILibBookInfo {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/libBooklist_findLibBookInfoList.t";

		/**
		 * request参数
		 */
		public static final String TYPE = "type";

		/**
		 * CONTENT holds "content", the same string TITLE/CONTENT detail replies use, and TYPE
		 * holds "type", the same as IPushType.TYPE; each is just a key, and its meaning comes from
		 * the operation it is sent with.
		 */
		public static final String CONTENT = "content";

		public static final String PAGE = "page";

		public static final String PAGENUM = "pageNum";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900101";
	}

	/**
	 * Besides the book keys, this interface inherits DETAILDATA ("data") from ILibBookInfo and
	 * DATA ("data") from ICommonKey. These are two names for one string, and both are in scope
	 * without a clash because the names differ.
	 */
	public interface ILibraryBookDetail extends ICommonKey, IStatus, IData,
			ILibBookInfo {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/libBooklist_findBookByMarcNo.t";

		/**
		 * request参数
		 */
		public static final String MARC_NO = "marc_no";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900103";
	}

	/**
	 * Takes the same TYPE, PAGE and PAGENUM request keys as ILibrarySearch, minus CONTENT.
	 */
	public interface ILibraryNewBook extends ICommonKey, IStatus, IData,
			ILibBookInfo {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/libBooklist_findNewBookList.t";

		/**
		 * request参数
		 */
		public static final String TYPE = "type";

		public static final String PAGE = "page";

		public static final String PAGENUM = "pageNum";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900119";
	}

	/**
	 * Adds five ranking keys that use the same libBookInfo_ prefix as the inherited ILibBookInfo
	 * keys; each is a distinct string, so they sit alongside those keys without overlap.
	 */
	public interface ILibraryHotRank extends ICommonKey, IStatus, IData,
			ILibBookInfo {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/libBooklist_findHotRankingBooksBean.t";

		/**
		 * request参数
		 */
		public static final String TYPE = "type";

		/**
		 * response参数
		 */
		public static final String LBIOVERALLEVALUATION = "libBookInfo_lbiOverallEvaluation";

		public static final String LBIHASBORROWQUANTITY = "libBookInfo_lbiHasBorrowQuantity";

		public static final String LBICOLLECTTIMES = "libBookInfo_lbiCollectTimes";

		public static final String LBITOTALTIMES = "libBookInfo_lbiTotalTimes";

		public static final String LBIBORROWRATIO = "libBookInfo_lbiBorrowRatio";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900105";
	}

	/**
	 * 图书分类常量
	 */
	public interface ILibBookClassify {
		/**
		 * These are plain lower-case words, compared as exact strings; none of them shares a value
		 * with the ILibBookSearchClassify words below.
		 */
		public static final String HOT = "hot";

		public static final String NEW = "new";

		public static final String COLLECT = "collect";

		public static final String BORROW = "borrow";

		public static final String SCORE = "score";
	}

	/**
	 * 图书检索方式
	 */
	public interface ILibBookSearchClassify {
		/**
		 * These are eleven distinct lower-case words, compared as exact strings. TITLE here holds
		 * "title", the same string as the TITLE reply keys elsewhere, though this interface is not
		 * related to them.
		 */
		public static final String KEYWORD = "keyword";

		public static final String SERIES = "series";

		public static final String ISBN = "isbn";

		public static final String PUBLISHER = "publisher";

		public static final String ASORDNO = "asordno";

		public static final String TITLE = "title";

		public static final String AUTHOR = "author";

		public static final String CALLNO = "callno";

		public static final String APINYIN = "apinyin";

		public static final String TPINYIN = "tpinyin";

		public static final String CODEN = "coden";
	}

	/**
	 * 公用
	 */
	public interface ICommonKey {
		/**
		 * 包编号
		 */
		public static final String PACK_NO = "pack_no";

		/**
		 * 包版本
		 */
		public static final String PACK_VER = "pack_ver";

		/**
		 * 应用版本。
		 */
		public static final String APP_VER = "app_ver";

		/**
		 * 请求类型
		 */
		public static final String REQ_CODE = "req_code";

		/**
		 * 数据类型——业务数据
		 */
		public static final String REQ_CODE_DATA = "2";

		/**
		 * HEAD and DATA hold "head" and "data"; DATA equals ILibBookInfo.DETAILDATA, so any
		 * interface extending both has two names for one key.
		 */
		public static final String HEAD = "head";

		public static final String DATA = "data";

		/**
		 * 请求完整数据
		 */
		public static final String REQUEST_DATA = "requestData";

		/**
		 * session cookie
		 */
		public static final String COOKIE = "cookie";
	}

	/**
	 * 状态码定义
	 */
	public interface IStatus {
		/**
		 * These are inherited by nearly every operation interface here. The bare code-list
		 * interfaces, such as ITerm and IRole, do not extend IStatus and so do not carry these
		 * keys.
		 */
		public static final String STATUS = "status";

		public static final String MESSAGE = "message";

		/**
		 * Only the keys are defined here: which status or code values mean success is not declared
		 * in this class.
		 */
		public static final String CODE = "code";
	}

	/**
	 * 图书实体
	 */
	public interface ILibBookInfo {
		/**
		 * 书id
		 */
		public static final String LBIID = "libBookInfo_lbiId";

		/**
		 * 类别名称
		 */
		public static final String LBICLASSIFYNO = "libBookInfo_lbiClassifyNo";

		/**
		 * 书名
		 */
		public static final String LBIBOOKNAME = "libBookInfo_lbiBookName";

		/**
		 * 作者
		 */
		public static final String LBIBOOKAUTHOR = "libBookInfo_lbiBookAuthor";

		/**
		 * 馆藏地点
		 */
		public static final String LBILIBRARYCOLLECTION = "libBookInfo_lbiLibrarycollection";

		/**
		 * 书号
		 */
		public static final String LBIBOOKNO = "libBookInfo_lbiBookNo";

		/**
		 * ISBN
		 */
		public static final String LBIISBN = "libBookInfo_lbiIsbn";

		/**
		 * 价格
		 */
		public static final String LBIBOOKPRICE = "libBookInfo_lbiBookPrice";

		/**
		 * 类型
		 */
		public static final String LBIBOOKSTATUS = "libBookInfo_lbiBookstatus";

		/**
		 * 封面地址
		 */
		public static final String LBIBOOKURL = "libBookInfo_lbiBookIco";

		/**
		 * 评论次数
		 */
		public static final String LBICOMMENTTIMES = "libBookInfo_lbiCommentTimes";

		/**
		 * 书介绍
		 */
		public static final String LBIBOOKINTRODUCTION = "libBookInfo_lbiBookIntroduction";

		/**
		 * 出版社
		 */
		public static final String LBIBOOKPUBLISH = "libBookInfo_lbiBookPublish";

		/**
		 * 出版时间
		 */
		public static final String LBIPUBLISHTIME = "libBookInfo_lbiPublishTime";

		/**
		 * 总字数
		 */
		public static final String LBIBOOKWORDS = "libBookInfo_lbiBookWords";

		/**
		 * 条码号
		 */
		public static final String LBIBARCODE = "libBookInfo_lbiBarcode";

		/**
		 * 年卷期
		 */
		public static final String LBIANNUALVOLUME = "libBookInfo_lbiAnnualvolume";

		/**
		 * 索书号
		 */
		public static final String LBICALLNUMBER = "libBookInfo_lbiCallNumber";

		/**
		 * 总库存
		 */
		public static final String LBISTOREQUANTITY = "libBookInfo_lbiStoreQuantity";

		/**
		 * 借阅数
		 */
		public static final String LBIBORROWQUANTITY = "libBookInfo_lbiBorrowQuantity";

		/**
		 * 已借次数
		 */
		public static final String LBIBORROWTIMES = "libBookInfo_lbiBorrowTimes";

		/**
		 * 入库日期
		 */
		public static final String LBISTORETIME = "libBookInfo_lbiStoreTime";

		/**
		 * details返回的data
		 */
		public static final String DETAILDATA = "data";
	}
	
	/**
	 * 课程安排  小课表
	 */
	public interface ISmallCourse extends ICommonKey, IStatus, IData {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appStudent_findCurriculumOne.t";

		/**
		 * CURRICULUM_TIME holds the same "Curriculum_time" string as the request key of
		 * IFindTchCurriculumOne.
		 */
		public static final String CURRICULUM_TIME = "Curriculum_time";
		
		public static final String WEEKTIMES_PRESENT = "weekTimes_Present";
		
		public static final String WEEKTIMES_END = "weekTimes_End";
		
		/**
		 * This value starts with an upper-case W, unlike "weekTimes_Present" and "weekTimes_End"
		 * above, and keys are matched exactly, so the case must stay as written.
		 */
		public static final String WEEKTIMES_DIFFERENCE = "WeekTimes_difference";
		
		/**
		 * response参数
		 */
		public static final String ROWS1 = "smallTimetable";
		
		/**
		 * ROWS1 and ROWS2 are separate sections named "smallTimetable" and "subCourse". The
		 * inherited ROWS, "rows", is a third and different key.
		 */
		public static final String ROWS2 = "subCourse";

		public static final String CURRICULUM_COURSE_INFO1 = "Curriculum_courseInfo1";

		public static final String CURRICULUM_COURSE_INFO2 = "Curriculum_courseInfo2";

		public static final String CURRICULUM_COURSE_INFO3 = "Curriculum_courseInfo3";

		public static final String CURRICULUM_COURSE_INFO4 = "Curriculum_courseInfo4";

		public static final String CURRICULUM_COURSE_INFO5 = "Curriculum_courseInfo5";

		public static final String CURRICULUM_COURSE_INFO6 = "Curriculum_courseInfo6";

		public static final String CURRICULUM_COURSE_INFO7 = "Curriculum_courseInfo7";

		public static final String CURRICULUM_SERIAL = "Curriculum_serial";

		public static final String CURRICULUM_CLASS_NAME = "Curriculum_className";

		public static final String COURSE_SCHOOL = "Course_school";

		public static final String COURSE_NAME = "Course_name";

		public static final String COURSE_NO = "Course_no";

		public static final String COURSE_WEEKTIMES = "Course_weekTimes";

		public static final String COURSE_TIMES = "Course_times";

		public static final String COURSE_WEEKDAY = "Course_weekday";

		public static final String COURSE_BUILD = "Course_build";

		public static final String COURSE_ROOM = "Course_room";

		/**
		 * COURSE_SCHOOL here holds "Course_school", as in IFindTchCurriculumOne, not the
		 * "Course_schoolDistrict" used by the course list interfaces.
		 */
		public static final String COURSE_INDEX = "Course_index";
		
		/**
		 * subCourse
		 */
		public static final String WEEKTIMES = "weekTimes";
		
		/**
		 * The keys from WEEKTIMES onward are grouped under subCourse in this interface. Several of
		 * them, such as COURSE_TEACHER and COURSE_TIMESNUM, hold the same strings as in
		 * IFindCourseList.
		 */
		public static final String COURSE_SCORE = "Course_score";
		
		public static final String COURSE_EAXMTYPE = "Course_eaxmType";
		
		public static final String COURSE_NUM = "Course_num";
		
		public static final String COURSE_TRAINPLAN = "Course_TrainPlan";
		
		public static final String COURSE_STATUS = "Course_status";
		
		public static final String COURSE_PROP = "Course_prop";
		
		public static final String COURSE_METHOD = "Course_method";
		
		public static final String COURSE_TEACHER = "Course_teacher";
		
		public static final String COURSE_TIMESNUM = "Course_timesNum";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900209";
	}
	
	/**
	 * 课程安排
	 */
	public interface IClassTime extends ICommonKey, IStatus {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL + "/";

		/**
		 * request参数
		 */
		public static final String TIME_PERIOD = "Time_period";

		/**
		 * PATH in this interface is BASE_URL followed by a single slash, with no service name
		 * after it.
		 */
		public static final String COLUMN_ID = "columnId";

		/**
		 * response参数
		 */
		public static final String TIME_SECTION = "Time_section";

		public static final String TIME_END = "Time_end";

		public static final String TIME_START = "Time_start";

		public static final String ARTICLE_ID = "articleId";

		/**
		 * ROWS and TOTAL are declared here because IClassTime does not extend IData; the values
		 * match IData's.
		 */
		public static final String TIME_LARGE_COURSE = "Time_largeCourse";

		public static final String ROWS = "rows";

		public static final String TOTAL = "total";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900317";
	}
	
	/**
	 * 选项类型
	 */
	public interface IOptionType {
		/**
		 * 隐藏选项
		 */
		public static final String HIDDEN = "hidden";
		
		/**
		 * 复选框
		 */
		public static final String CHECKBOX = "checkbox";
		
		/**
		 * 文本框
		 */
		public static final String TEXTAREA = "textarea";
		
		/**
		 * 单选框
		 */
		public static final String RADIO = "radio";
	}
	
	/**
	 * 升序／降序
	 *
	 */
	public interface ISortDirectionType {
		/**
		 * Both values are strings holding a single digit, so they must be compared with equals;
		 * "0" and "1" are not ints here.
		 */
		public static final String IN_ORDER = "0";
		
		public static final String INVERT_ORDER = "1";
	}
	
	/**
	 * 新闻列表
	 */
	public interface IInformationList extends ICommonKey, IStatus {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL + "/article_findArticle.t";

		/**
		 * request参数
		 */
		public static final String SORT_COLUMN = "sortColumn";

		public static final String COLUMN_ID = "columnId";

		public static final String SORT_DIRECTION = "sortDirection";

		public static final String PAGING_PAGE = "pagingPage";

		/**
		 * Despite the constant's PSGING spelling, the value is "pagingNumberPer", the same key
		 * ILifeExamArrange names PAGING_NUMBER_PER.
		 */
		public static final String PSGING_NUMBER_PER = "pagingNumberPer";

		/**
		 * response参数
		 */
		public static final String ROWS = "rows";

		public static final String CMSCONTENT_CONISTOP = "cmsContent_conIstop";

		public static final String CMSCONTENT_CONORIURL = "cmsContent_conOriurl";

		public static final String CMSCONTENT_CONPUBDATE = "cmsContent_conPubDate";

		public static final String CMSCONTENT_CONPIC = "cmsContent_conPic";

		public static final String CMSCONTENT_COLUMNID = "cmsContent_columnId";

		public static final String CMSCONTENT_CONID = "cmsContent_conId";

		public static final String CMSCONTENT_ISHOT = "cmsContent_isHot";

		/**
		 * This is the only reply key in the interface without a cmsContent_ prefix, apart from
		 * ROWS, TOTAL and ARTICLE_ID.
		 */
		public static final String LAST_UPDATE_TIME = "last_update_time";

		public static final String CMSCONTENT_CONDESC = "cmsContent_conDesc";

		public static final String CMSCONTENT_HITCOUNT = "cmsContent_hitCount";

		public static final String CMSCONTENT_CONCONTENT = "cmsContent_conContent";

		public static final String TOTAL = "total";

		public static final String CMSCONTENT_CONTITLE = "cmsContent_conTitle";

		public static final String ARTICLE_ID = "articleId";

		public static final String CMSCONTENT_CONAUTHOR = "cmsContent_conAuthor";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900101";
	}
	
	/**
	 * 统一提醒
	 * 
	 *
	 */
	public interface IPushNotice {
		/**
		 * 消息id
		 */
		final String ETN_ETNID = "id";
		
		/**
		 * 消息的标题
		 */
		final String ETN_NOTITYPE = "tit";
		
		/**
		 * 消息内容
		 */
		final String ETN_CONTENT = "con";
		
		/**
		 * 创建时间
		 */
		final String ETN_CREATETIME = "ct";
		
		/**
		 * 用户实名
		 */
		final String REAL_NAME = "rn";
		
		/**
		 * 是否全员栏目
		 */
		final String IS_ALL = "is_all";
	}
	
	/**
	 *推送通知类型 
	 *
	 */
	public interface IPushType {
		/**
		 * 推送新通知
		 */
		final int NOTICE = 1;
		
		/**
		 * 类型字段名
		 */
		final String TYPE = "type";
	}

	/**
	 * NOTIFICATION and CLIENTID are implicitly public static final literals, so they are inlined
	 * into every class that reads them, and changing either needs those classes to be recompiled.
	 */
	public interface ITopic {
		/**
		 * 通知主题
		 */
		final String NOTIFICATION = "/bsu/notice";

		/**
		 * 这个字段决定客户端ID
		 */
		final String CLIENTID = "bsu";
	}
	
	/**
	 * 上传设备id
	 *
	 */
	public interface IDeviceIdUpload extends ICommonKey, IStatus {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appVersion_uploadDeviceId.t";
		/**
		 * request参数
		 */
		public static final String DEVICE_ID = "device_id";
		
		/**
		 * DEVICE_ID and SYSTEM_TIME are the only request keys declared; the interface extends
		 * ICommonKey and IStatus but not IData.
		 */
		public static final String SYSTEM_TIME = "system_time";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900405";
	}
	
	/**
	 * 检查更新
	 *
	 */
	public interface ICheckUpdate extends ICommonKey, IStatus {
		/**
		 * As with every BASE_URL-based PATH, this value is fixed once BASE_URL has been read, so
		 * setting trigbsu.base_url later has no effect on it.
		 */
		public static final String PATH = BASE_URL
				+ "/appVersion_check.t";
		
		public static final String UPDATE_URL = "update_url";
		
		public static final String TOTAL = "total";
		
		public static final String ROWS = "rows";
		
		/**
		 * UPDATE_URL and UPDATE_STATUS are reply keys alongside the locally declared TOTAL and
		 * ROWS; this interface does not extend IData, so it declares those two itself.
		 */
		public static final String UPDATE_STATUS = "update_status";
		
		public static final String PACKET_NO_DATA = "900401";
	}
	
	/**
	 * 显示数据状态
	 *
	 */
	public interface IData {
		/**
		 * ROWS and TOTAL are inherited by every interface that extends IData. An interface that
		 * declares its own field with one of these names hides the inherited one, though here the
		 * values are the same.
		 */
		public static final String ROWS = "rows";
		
		public static final String TOTAL = "total";
	}
	
	/**
	 * 评估状态
	 *
	 */
	public interface IEvaluationStatus {
		/**
		 * These are non-ASCII literals, so they depend on the source being compiled with its real
		 * encoding, and they are compared as exact strings.
		 */
		public static final String YES_EVALUATION = "已评估";
		
		public static final String NO_EVALUATION = "未评估";
	}

	/**
	 * 提交反馈信息
	 *
	 */
	public interface IFeedBack extends ICommonKey, IStatus {
		/**
		 * 服务路径
		 */
		public static final String PATH = BASE_URL
				+ "/appVersion_addFeedbackInfo.t";
		/**
		 * request参数
		 */
		public static final String FEEDBACK_CONTENT = "feedBack_content";

		/**
		 * 协议包号
		 */
		public static final String PACKET_NO_DATA = "900403";
	}
}
