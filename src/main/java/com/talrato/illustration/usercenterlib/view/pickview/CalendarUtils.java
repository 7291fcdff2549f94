/*
 * Static calendar helpers for a time picker. They map a time of day onto fixed-size minute slots,
 * compare Calendar instances and count days between them, and format dates and times in the
 * default locale. The three slot methods divide minutes since midnight by timeSlotSize, so that
 * size must be non-zero. getSlotOffset and getSlotCount both depend on the private same-day check.
 * formatTime shares one lazily built formatter across calls.
 */
package com.talrato.illustration.usercenterlib.view.pickview;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

class CalendarUtils {
  /**
   * Built on the first formatTime call and reused after that, so it keeps the default locale from
   * the moment it was created.
   */
  private static SimpleDateFormat hourMinuteFormat;

  /**
   * 解析某一个时间对应的时间槽位置
   */
  static int getMinuteSlotIndex(Calendar calendar, int timeSlotSize) {
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE);

    // Integer division floors the time to the slot that contains it; for example, 10:25 with
    // 15-minute slots gives 625 / 15 = 41.
    int minuteIndex = (hour * 60 + minute) / timeSlotSize;

    return minuteIndex;
  }

  /**
   * 比较时间大小
   */
  static int compareTime(Calendar c1, Calendar c2) {
    long t1 = c1.getTimeInMillis();
    long t2 = c2.getTimeInMillis();

    if (t1 == t2) return 0;
    else if (t1 > t2) return 1;
    else return -1;
  }

  /**
   * On the same day as today, this counts slots from today's time to offsetCalendar's time; on any
   * other day it counts from midnight. Example with 30-minute slots: today 09:40 and offset 11:10
   * give (2*60 + (10-40)) / 30 = 90 / 30 = 3. A negative total truncates toward zero.
   */
  static int getSlotOffset(Calendar today, Calendar offsetCalendar, int timeSlotSize) {
    int hour;
    int minute;

    if (!isSameDay(today, offsetCalendar)) {
      hour = offsetCalendar.get(Calendar.HOUR_OF_DAY);
      minute = offsetCalendar.get(Calendar.MINUTE);
    } else {
      hour = offsetCalendar.get(Calendar.HOUR_OF_DAY) - today.get(Calendar.HOUR_OF_DAY);
      minute = offsetCalendar.get(Calendar.MINUTE);

      minute -= today.get(Calendar.MINUTE);
    }

    int slotOffset = (hour * 60 + minute) / timeSlotSize;

    return slotOffset;
  }

  //判断是否是同一天
  private static boolean isSameDay(Calendar today, Calendar offsetCal) {

    // Compares year and day-of-year as each Calendar reports them, so each instance's own time
    // zone decides the day.
    return offsetCal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
        && offsetCal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
  }

  /**
   * 格式化日期，显示月、日和星期
   */
  static String formatDate(Calendar cal) {

    StringBuilder dateText = new StringBuilder(
        cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()));

    // Only the exact China locale puts the day number right after the month with the 日 suffix;
    // every other locale puts a space before the day.
    if (Locale.getDefault().equals(Locale.CHINA)) {
      dateText.append(cal.get(Calendar.DAY_OF_MONTH));
      dateText.append("日");
    } else {
      dateText.append(" ")
          .append(cal.get(Calendar.DAY_OF_MONTH));
    }

    dateText.append(" ")
        .append(cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));

    return dateText.toString();
  }

  /**
   * 公元1年1月1日
   */
  static GregorianCalendar createEpochCalendar() {
    // Months are zero-based here, so 0 is January, and the time is midnight.
    return new GregorianCalendar(1, 0, 1);
  }

  /**
   * 计算两个日期之间差了几天
   */
  static int daysBetween(Calendar begin, Calendar end) {
    long nBegin = begin.getTimeInMillis();
    long nEnd = end.getTimeInMillis();
    long offsetBegin = startOfNextDay(begin) - nBegin;
    long offsetEnd = startOfNextDay(end) - nEnd;

    int leap = 0;
    // Adds one day when begin has less time left before its next midnight than end does, which
    // means a midnight was crossed inside a gap shorter than a day. Example: begin at day 1 22:00
    // and end at day 2 08:00 give 10 h / 24 h = 0, and the offsets 2 h < 16 h make the result 1.
    if (offsetBegin < offsetEnd) {
      leap = 1;
    }
    long dayMilli = (nEnd - nBegin);
    return (int) (dayMilli / DateUtils.DAY_IN_MILLIS) + leap;
  }

  /**
   * Return the UTC time for the beginning of the next day
   */
  private static long startOfNextDay(Calendar cal) {
    // Works on a clone, so the caller's Calendar is not changed; the clone is truncated to
    // midnight of the same day.
    Calendar next = (Calendar) cal.clone();
    next.set(Calendar.HOUR_OF_DAY, 0);
    next.set(Calendar.MINUTE, 0);
    next.set(Calendar.SECOND, 0);
    next.set(Calendar.MILLISECOND, 0);

    // The truncated time is at or before cal, so it moves forward one day to the next midnight;
    // for example, 22:00 gives a time 2 hours later.
    if (next.getTimeInMillis() <= cal.getTimeInMillis()) {
      next.add(Calendar.DAY_OF_YEAR, 1);
    }
    long result = next.getTimeInMillis();

    return result;
  }

  /**
   * 根据依赖时间展示的分钟数，计算时间槽能够显示多少个
   */
  static int getSlotCount(Calendar startTime, Calendar endTime, int timeSlotSize) {
    // Returns 0 when the two times fall on different days; otherwise endTime is not used further.
    // The result is the number of slots from midnight to startTime, rounded up when startTime
    // falls inside a slot. For example, 9:20 with 15-minute slots gives 9*4 = 36, plus 1 full slot
    // and 1 partial slot, which is 38. 60 / timeSlotSize truncates for sizes that don't divide 60.
    if (!isSameDay(startTime, endTime)) {
      return 0;
    }

    int hour = startTime.get(Calendar.HOUR_OF_DAY);
    int hourSlot = 60 / timeSlotSize;
    int slotSize = hour * hourSlot;

    int minute = startTime.get(Calendar.MINUTE);
    int needAddSlot = minute % timeSlotSize > 0 ? 1 : 0;

    slotSize += (minute / timeSlotSize + needAddSlot) * timeSlotSize / timeSlotSize;

    return slotSize;
  }

  static Calendar now() {
    return Calendar.getInstance();
  }

  /**
   * Uses the same year and day-of-year test as isSameDay, against the current time.
   */
  static boolean isToday(Calendar calendar) {
    Calendar now = now();
    boolean isToday = now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
        && now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);

    return isToday;
  }

  static String formatTime(Calendar calendar) {
    if (hourMinuteFormat == null) {
      hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    String timeFormat = hourMinuteFormat.format(calendar.getTime());

    return timeFormat;
  }
}
