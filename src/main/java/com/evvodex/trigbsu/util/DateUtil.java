/*
 * Converts between date or time strings and epoch milliseconds, and maps a timestamp to a
 * Monday-based weekday index; every method is static and builds a new formatter per call, so
 * results follow the device's default time zone and locale.
 */
package com.evvodex.trigbsu.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 * 
 */
public class DateUtil {
	private static int parseInt(String numStr) {
		return Integer.parseInt(numStr);
	}

	/**
	 * 将2015-02-24 08:40转换为long型
	 * 
	 * @param time
	 * @return
	 */
	public static long splitDateTime(String time) {
		// The Date constructor takes the year minus 1900 and a zero-based month, so "2015-02-24
		// 08:40" becomes (115, 1, 24, 8, 40); the fixed character offsets mean input must follow
		// exactly this layout.
		Date date = new Date(parseInt(time.substring(0, 4)) - 1900, parseInt(time.substring(5, 7)) - 1, parseInt(time.substring(8, 10)), parseInt(time.substring(11, 13)),
		parseInt(time.substring(14, 16)));
		return date.getTime();
	}

	/**
	 * 将long型转换为2015-02-24 08:40
	 * 
	 * @param time
	 * @return
	 */
	public static String toDateTime(long time) {
		Date date = new Date(time);
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
	}

	/**
	 * 将08:40、0840转换为long型
	 * 
	 * @param time
	 * @return
	 */
	public static long splitTime(String time) {
		Date date = null;
		try {
			// Only the first five or four characters are parsed, so seconds are dropped and the
			// date is 1970-01-01 local time, e.g. "08:40" gives 31,200,000 ms in a UTC zone.
			if (time.contains(":")) {
				time = time.substring(0, 5);
				date = new SimpleDateFormat("HH:mm").parse(time);
			} else {
				time = time.substring(0, 4);
				date = new SimpleDateFormat("HHmm").parse(time);
			}

		} catch (ParseException e) {

		}
		return date.getTime();
	}

	/**
	 * 将long型转换为08:40
	 * 
	 * @param time
	 * @return
	 */
	public static String toTime(long time) {
		Date date = new Date(time);
		return new SimpleDateFormat("HH:mm").format(date);
	}

	/**
	 * 返回某天是星期几(星期一为0，依次类推)
	 * 
	 * @param time
	 * @return
	 */
	public static int getDayForWeeks(long time) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		int num = cal.get(Calendar.DAY_OF_WEEK);
		// Calendar counts Sunday as 1 and Saturday as 7, so Sunday maps to 6, Monday (2) to 0 and
		// Saturday to 5.
		if (num == 1) {
			num = 6;
		} else {
			num = num - 2;
		}
		return num;
	}

	/**
	 * 将 20150824191539 转化为 时间 2015年08月24日 19时15分
	 * 
	 * @param time
	 * @return
	 */
	public static String strToStringTime(String time) {
		String dateTime = null;
		DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date;
		try {
			date = format.parse(time);
			SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
			dateTime = format1.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateTime;
	}
}
