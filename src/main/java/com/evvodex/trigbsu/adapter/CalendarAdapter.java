/*
 * Builds a 42-cell month grid for the school calendar. The constructor finds where the 1st falls,
 * then precomputes a 'solar.lunar' label with ChineseCalendar for every cell, starting from the
 * Sunday on or before the 1st. getView splits that label and decides whether the cell belongs to
 * the shown month. It then applies the week labels, festivals, tag colours and selected-day
 * colour. getStartPositon and getEndPosition expose the month's range shifted by one row of seven.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.icu.util.ChineseCalendar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvodex.trigbsu.R;

import java.util.Calendar;
import java.util.Map;

/**
 * 校历的月视图：6行7列（星期日在前），包括前后月份补齐的日期。每格显示阳历日与农历日（或节日），
 * 每行第一格显示该行的教学周，标记的日期与选中的日期有底色。
 */
public class CalendarAdapter extends BaseAdapter {

    private static final int DAYS_OF_WEEK = 7;
    private static final int CELL_COUNT = 6 * DAYS_OF_WEEK;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月",
            "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九",
            "初十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十", "廿一", "廿二", "廿三",
            "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    private Context mContext;
    private Resources mRes;
    private int mShowYear;
    private int mShowMonth;
    private int mDay;
    private String[] mWeekStrs;
    private int[] mTagDays;
    private Map<Integer, String> mFestivals;
    /** 本月1日所在的格子 **/
    private int mFirstDayOffset;
    private int mDaysOfMonth;
    /** 每格的"阳历日.农历日" **/
    private String[] mDayNumbers = new String[CELL_COUNT];

    public CalendarAdapter(Context context, Resources res, int year, int month, int day, String[] weekStrs,
            int[] schDateTagFlag, Map<Integer, String> festivals) {
        mContext = context;
        mRes = res;
        mShowYear = year;
        mShowMonth = month;
        mDay = day;
        mWeekStrs = weekStrs;
        mTagDays = schDateTagFlag;
        mFestivals = festivals;

        // Cleared, then set to noon on the 1st; the month is 1-based here, so it is shifted to
        // Calendar's 0-based value. Noon keeps the later fixed 24-hour steps on the right date
        // even across a daylight-saving change.
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1, 12, 0);
        // Zero for Sunday. Example: a month starting on Wednesday gives 4 - 1 = 3, so the 1st is
        // cell 3.
        mFirstDayOffset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        mDaysOfMonth = first.getActualMaximum(Calendar.DAY_OF_MONTH);

        ChineseCalendar lunar = new ChineseCalendar();
        Calendar cell = (Calendar) first.clone();
        // Steps back to the first cell; with offset 3 this is three days before the 1st, in the
        // previous month.
        cell.add(Calendar.DAY_OF_MONTH, -mFirstDayOffset);
        for (int i = 0; i < CELL_COUNT; i++) {
            lunar.setTimeInMillis(cell.getTimeInMillis());
            int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
            // On the first lunar day the month name is shown instead of a day name.
            // ChineseCalendar months are 0-based, which matches the LUNAR_MONTHS index.
            String lunarText = lunarDay == 1 ? LUNAR_MONTHS[lunar.get(ChineseCalendar.MONTH)] : LUNAR_DAYS[lunarDay - 1];
            mDayNumbers[i] = cell.get(Calendar.DAY_OF_MONTH) + "." + lunarText;
            cell.setTimeInMillis(cell.getTimeInMillis() + DAY_MILLIS);
        }
    }

    /**
     * 本月1日的位置加上一行的7格，调用者以position + 7比较
     */
    public int getStartPositon() {
        // Example: offset 3 gives 10.
        return mFirstDayOffset + DAYS_OF_WEEK;
    }

    /**
     * 本月最后一天的位置加上一行的7格，调用者以position比较时减去7
     */
    public int getEndPosition() {
        // Example: offset 3 and a 31-day month give 3 + 30 + 7 = 40.
        return mFirstDayOffset + mDaysOfMonth - 1 + DAYS_OF_WEEK;
    }

    /**
     * "阳历日.农历日"，例如"15.初三"
     */
    public String getDateByClickItem(int position) {
        return mDayNumbers[position];
    }

    public String getShowYear() {
        return String.valueOf(mShowYear);
    }

    public String getShowMonth() {
        return String.valueOf(mShowMonth);
    }

    @Override
    public int getCount() {
        return CELL_COUNT;
    }

    @Override
    public Object getItem(int position) {
        return mDayNumbers[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_calendar, null);
        }
        // split takes a regex, so the dot is escaped; the result is the solar day followed by the
        // lunar text.
        String[] day = mDayNumbers[position].split("\\.");
        // Maps the cell to a day of the shown month; cells before or after the month fall outside
        // 1..mDaysOfMonth. With offset 3, position 3 is day 1 and position 2 is day 0.
        int dayOfMonth = position - mFirstDayOffset + 1;
        boolean inMonth = dayOfMonth >= 1 && dayOfMonth <= mDaysOfMonth;
        // Festivals are keyed by day of the shown month and are looked up only for in-month cells.
        String festival = inMonth ? mFestivals.get(dayOfMonth) : null;

        TextView tvWeekName = (TextView) convertView.findViewById(R.id.tv_week_name);
        // Only the first cell of each row shows a label, chosen by row index, so mWeekStrs needs
        // an entry for each of the six rows.
        tvWeekName.setText(position % DAYS_OF_WEEK == 0 ? mWeekStrs[position / DAYS_OF_WEEK] : "");
        TextView tvSolar = (TextView) convertView.findViewById(R.id.tv_solar_day);
        tvSolar.setText(day[0]);
        tvSolar.setTextColor(mRes.getColor(inMonth ? R.color.text_dark : R.color.divider));
        TextView tvLunar = (TextView) convertView.findViewById(R.id.tv_lunar_day);
        tvLunar.setText(festival != null ? festival : day[1]);
        tvLunar.setTextColor(mRes.getColor(festival != null ? R.color.water_blue : R.color.text_light));

        // Zero means a transparent background. The selected-day colour is applied last, so it wins
        // over the tag colour when both fall on the same day.
        int background = 0;
        if (inMonth && isTagDay(dayOfMonth)) {
            background = mRes.getColor(R.color.calendar_tag);
        }
        if (inMonth && dayOfMonth == mDay) {
            background = mRes.getColor(R.color.calendar_selected);
        }
        convertView.setBackgroundColor(background);
        return convertView;
    }

    /**
     * A linear scan of the tagged days; duplicates in the array do not change the result.
     */
    private boolean isTagDay(int dayOfMonth) {
        for (int tagDay : mTagDays) {
            if (tagDay == dayOfMonth) {
                return true;
            }
        }
        return false;
    }
}
