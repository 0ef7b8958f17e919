package com.zentabex.group.util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Convert utility for text, date and time...
 */
public class Convertor {
    public static class Date {
        /**
         * Option codes for getStringFromCalendar. Each one equals the length of the string it
         * yields for a four-digit year; "yyyy.MM.dd HH:mm:ss" is 19 characters.
         */
        public static final int YYYYMMDD = 8;
        public static final int BY_SEC = 19;
        public static final int BY_MILLISEC = 23;

        /**
         * To get current time as date string
         * @return "yyyy-MM-dd HH:mm" string
         */
        public static String getTimeString() {
            // A new formatter is created on each call because SimpleDateFormat is not thread-safe.
            SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

            Calendar cal = Calendar.getInstance();
            String strNow = sdformat.format(cal.getTime());
            return strNow;
        }

        /**
         * To get date from "yyyy-MM-dd HH:mm" formatted date string
         * @param str : "yyyy-MM-dd HH:mm" formatted date string
         * @return parsed date, or the current date if parsing fails
         */
        public static java.util.Date getTime(String str) {
            // Starts as the current time, so a string that fails to parse gives now instead of
            // null.
            java.util.Date date = new java.util.Date();
            SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            try {
                date = sdformat.parse(str);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return date;
        }

    }

    /**
     * Converting String into money format
     *
     */
    public static class Money {
        public static String getMoneyString(String _moneyStr) {
            String moneyStr = "";
            // Groups characters in threes from the right: "1234567" becomes "1,234,567". Three or
            // fewer characters come back unchanged, and null input throws.
            while (_moneyStr.length() > 3) {
                moneyStr = "," + _moneyStr.substring(_moneyStr.length() - 3) + moneyStr;
                _moneyStr = _moneyStr.substring(0, _moneyStr.length() - 3);
            }
            moneyStr = _moneyStr + moneyStr;
            return moneyStr;
        }
    }

    /**
     * To make string with Calendar, using '.' as date delimiter.
     * @param cal : Calendar to make string from
     * @param dateOption : YYYYMMDD or BY_SEC or BY_MILLISEC
     * @return calendar string
     */
    public static  String getStringFromCalendar(Calendar cal, int dateOption) {
        return getStringFromCalendar(cal, dateOption, '.');
    }

    /**
     * To make string with Calendar.
     * @param cal : Calendar to make string from
     * @param dateOption  YYYYMMDD or BY_SEC or BY_MILLISEC
     * @param dilim delimiter between year, month and date
     * @return calendar string, or null if cal is null
     */
    public static String getStringFromCalendar(Calendar cal, int dateOption, char dilim) {
        String dateStr;

        if(null == cal) return null;

        // "00" pads to at least two digits without truncating, so a four-digit year stays whole
        // and month 3 becomes "03".
        DecimalFormat dformat = new DecimalFormat("00");
        String year = dformat.format(cal.get(Calendar.YEAR));
        // Calendar months start at 0, hence the +1.
        String month = dformat.format(cal.get(Calendar.MONTH)+1);
        String date = dformat.format(cal.get(Calendar.DATE));
        String hour = dformat.format(cal.get(Calendar.HOUR_OF_DAY));
        String min = dformat.format(cal.get(Calendar.MINUTE));
        String sec = dformat.format(cal.get(Calendar.SECOND));
        String millisec = new DecimalFormat("000").format(cal.get(Calendar.MILLISECOND));

        // YYYYMMDD ignores dilim. Any unknown option falls back to the millisecond form.
        if(dateOption == Date.YYYYMMDD) {
            dateStr = year+month+date;
        }
        else if(dateOption == Date.BY_SEC) {
            dateStr = year+dilim+month+dilim+date+" "+hour+":"+min+":"+sec;
        }
        else if(dateOption == Date.BY_MILLISEC){
            dateStr = year+dilim+month+dilim+date+" "+hour+":"+min+":"+sec+"."+millisec;
        }
        else {
            dateStr = year+dilim+month+dilim+date+" "+hour+":"+min+":"+sec+"."+millisec;
        }

        return dateStr;
    }

    /**
     * To get meridiem date string with only meridiem from calendar.<br>
     * @param cal_ : calendar to get date string
     * @param isWithDate true to include the date, false for the time only
     * @return meridiem string, or null if cal_ is null
     */
    public static String getMeridiemStrFromCal(Calendar cal_, boolean isWithDate) {

        if(null == cal_) {
            return null;
        }

        String meridiemStr;
        DecimalFormat dformat = new DecimalFormat("00");
        // Hours come from the 12-hour field, unpadded; minutes are padded to two digits. That
        // field reads 0 at noon, so the noon branch prints the 24-hour value 12 instead. Midnight
        // prints as 0.
        if(false == isWithDate) {  // 당일만 시간 표시
            String hour = String.valueOf(cal_.get(Calendar.HOUR));
            String min = dformat.format(cal_.get(Calendar.MINUTE));
            if(cal_.get(Calendar.HOUR_OF_DAY)<12) {
                meridiemStr = "오전 " + hour + ":" + min;
            }
            else if(cal_.get(Calendar.HOUR_OF_DAY) == 12) {
                meridiemStr = "오후 " + dformat.format(cal_.get(Calendar.HOUR_OF_DAY)) + ":" + min;
            }
            else {
                meridiemStr = "오후 " + hour + ":" + min;
            }
        }
        else {  // 모든 날짜 표시
            String year = dformat.format(cal_.get(Calendar.YEAR));
            String month = dformat.format(cal_.get(Calendar.MONTH)+1);
            String date = dformat.format(cal_.get(Calendar.DATE));
            String hour = String.valueOf(cal_.get(Calendar.HOUR));
            String min = dformat.format(cal_.get(Calendar.MINUTE));

            // Keeps the last two digits of a four-digit year.
            year = year.substring(2, 4);
            if(cal_.get(Calendar.HOUR_OF_DAY) < 12) {
                meridiemStr = year+"."+month+"."+date+" 오전 "+hour + ":" + min;
            }
            else if(cal_.get(Calendar.HOUR_OF_DAY) == 12) {
                meridiemStr = year+"."+month+"."+date+" 오후 " + dformat.format(cal_.get(Calendar.HOUR_OF_DAY)) + ":" + min;
            }
            else {
                meridiemStr = year+"."+month+"."+date+" 오후 "+hour + ":" + min;
            }
        }
        return meridiemStr;
    }

    /**
     * To get meridiem date string with only meridiem from calendar. <br>
     * @param cal_ : calendar to get date string
     * @param isWithDate true to include the date (or "today" for today), false for the time only
     * @return meridiem string, or null if cal_ is null
     */
    public static String getMeridiemStrWithToday(Calendar cal_, boolean isWithDate) {

        if(null == cal_) {
            return null;
        }

        String meridiemStr;
        DecimalFormat dformat = new DecimalFormat("00");

        if(false == isWithDate) {  // 당일만 시간 표시
            String hour = String.valueOf(cal_.get(Calendar.HOUR));
            String min = dformat.format(cal_.get(Calendar.MINUTE));
            if(cal_.get(Calendar.HOUR_OF_DAY) < 12) {
                meridiemStr = "오전 "+hour + ":" + min;
            }
            else if(cal_.get(Calendar.HOUR_OF_DAY) == 12) {
                meridiemStr = "오후 " + dformat.format(cal_.get(Calendar.HOUR_OF_DAY)) + ":" + min;
            }
            else {
                meridiemStr = "오후 "+hour + ":" + min;
            }
        }
        else {  // 모든 날짜 표시
            String year = dformat.format(cal_.get(Calendar.YEAR));
            String month = dformat.format(cal_.get(Calendar.MONTH)+1);
            String date = dformat.format(cal_.get(Calendar.DATE));
            String hour = String.valueOf(cal_.get(Calendar.HOUR));
            String min = dformat.format(cal_.get(Calendar.MINUTE));

            year = year.substring(2, 4);
            // Whether the date is today is decided by year, month and date against the current
            // time in the default time zone. Only the dated form is replaced by the today form.
            Calendar todayCal = Calendar.getInstance();
            if(todayCal.get(Calendar.YEAR) == cal_.get(Calendar.YEAR) &&
                    todayCal.get(Calendar.MONTH) == cal_.get(Calendar.MONTH) &&
                    todayCal.get(Calendar.DATE) == cal_.get(Calendar.DATE)) {
                if(cal_.get(Calendar.HOUR_OF_DAY) < 12 ) {
                    meridiemStr = "오늘 오전 "+hour + ":" + min;
                }
                else if(cal_.get(Calendar.HOUR_OF_DAY) == 12) {
                    meridiemStr = "오늘 오후 " + dformat.format(cal_.get(Calendar.HOUR_OF_DAY)) + ":" + min;
                }
                else {
                    meridiemStr = "오늘 오후 "+hour + ":" + min;
                }
            }
            else {
                if(cal_.get(Calendar.HOUR_OF_DAY) < 12 ) {
                    meridiemStr = year+"."+month+"."+date+" 오전 "+hour + ":" + min;
                }
                else if(cal_.get(Calendar.HOUR_OF_DAY) == 12) {
                    meridiemStr = year+"."+month+"."+date+" 오후 " + dformat.format(cal_.get(Calendar.HOUR_OF_DAY)) + ":" + min;
                }
                else {
                    meridiemStr = year+"."+month+"."+date+" 오후 "+hour + ":" + min;
                }
            }
        }
        return meridiemStr;
    }

    /**
     * To get calendar from String which started with yyyymmdd, yyyy-mm-dd hh:mm, yyyy-mm-dd hh:mm:ss
     * @param dateStr : date string
     * @return calendar generated from date string
     */
    public static  Calendar getCalendarFromDateString(String dateStr) {

        if(null == dateStr) {
            return null;
        }

        int strLength = dateStr.length();
        // Fewer than 8 characters gives null. The length alone picks the layout, and the separator
        // positions are never checked.
        if(strLength < 8) {
            return null;
        }

        Calendar cal = Calendar.getInstance();
        // 8 to 15 characters: a compact yyyyMMdd date at midnight.
        if(strLength>=8 && strLength<16) {
            String year = dateStr.substring(0, 4);
            String month = dateStr.substring(4, 6);
            String date = dateStr.substring(6, 8);
            cal.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(date));
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
        }
        else if(strLength >= 16 && strLength < 19) {
            String year = dateStr.substring(0, 4);
            String month = dateStr.substring(5, 7);
            String date = dateStr.substring(8, 10);
            String hour = dateStr.substring(11, 13);
            String min = dateStr.substring(14, 16);
            cal.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(date), Integer.valueOf(hour), Integer.valueOf(min));
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
        }
        else if(strLength >= 19) {
            String year = dateStr.substring(0, 4);
            String month = dateStr.substring(5, 7);
            String date = dateStr.substring(8, 10);
            String hour = dateStr.substring(11, 13);
            String min = dateStr.substring(14, 16);
            String sec = dateStr.substring(17, 19);
            cal.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(date), Integer.valueOf(hour), Integer.valueOf(min), Integer.valueOf(sec));
            cal.set(Calendar.MILLISECOND, 0);
        }
        return cal;
    }

    /**
     * To get calendar from string started with yyyy-mm-dd hh:mm:ss.ll
     * @param dateStr : date string
     * @return calendar
     */
    public static Calendar getCalendarFromMillisecString(String dateStr) {

        if(null == dateStr) {
            return null;
        }
        // Fixed offsets, so the string needs at least one digit after index 19 or it throws.
        // Everything from index 20 on is read as a plain integer: ".45" gives 45 ms and ".450"
        // gives 450 ms.
        String year = dateStr.substring(0, 4);
        String month = dateStr.substring(5, 7);
        String date = dateStr.substring(8, 10);
        String hour = dateStr.substring(11, 13);
        String min = dateStr.substring(14, 16);
        String sec = dateStr.substring(17, 19);
        String millisec = dateStr.substring(20);
        Calendar cal = Calendar.getInstance();
        cal.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(date),
                Integer.valueOf(hour), Integer.valueOf(min));
        cal.set(Calendar.SECOND, Integer.valueOf(sec));
        cal.set(Calendar.MILLISECOND, Integer.valueOf(millisec));
        return cal;

    }

    /**
     * Getting meter unit distance string bigger than m,
     * or smaller than km.<br>
     * ex. 1 m, 12.5 km<br>
     * @param dis distance variable
     * @return string value with convert distance
     */
    public static String getStrDistance(double dis) {
        // Up to 1, whole metres, so 0.1234 gives "123 m" and 1.0 gives "1000 m". Above 1,
        // kilometres cut to one decimal, so 2.55 gives "2.5 km".
        String strDis;
        if (dis <=  1) {
            strDis = (int) (dis * 1000) + " m";
        } else {
            strDis = (int) (dis * 10) / 10.0 + " km";
        }

        return strDis;
    }
}
