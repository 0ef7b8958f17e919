/*
 * Holds one push notification message and its optional coupon data, built from an Intent's string
 * extras, from a string map of message data, or from a Parcel. The Intent and map constructors
 * URL-decode every value as UTF-8, trim and parse the numeric ones, multiply the timestamp by 1000
 * so it is held in milliseconds, and fall back to 0, 'N' or -1 when a value is missing. The object
 * moves between components as a Parcelable, and writeToParcel and the Parcel constructor must keep
 * the same field order. The read flag never comes from the incoming data: it starts false and
 * changes only through read() or setRead.
 */
package com.zentabex.group.model;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import timber.log.Timber;

import com.zentabex.group.util.Convertor;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Map;

public class Push implements Parcelable {
    public static final String INTENT_NOTI = "intent_noti";

    public static final String KEY_ACTION = "m2c_noti_action";
    public static final String BROADCAST_CLOSE_PUSH = "m2c_broadcast_close_push";
    public static final int BROADCAST_ID = 1577;

    // 기간 설정
    private static final int PUSH_ON_HOUR = 9;
    private static final int PUSH_OFF_HOUR = 21;

    // 보관 기간
    public static final int KEEP_DAY = 30;

    /**
     * Parsed from the "num" value after decoding and trimming, so " 42 " gives 42; it is 0 when
     * the value is absent.
     */
    private long num;               // 고유번호
    /**
     * Held in milliseconds: both decoding constructors multiply the received number by 1000, so
     * "1234" becomes 1234000, and getTime hands this value to Calendar.setTimeInMillis.
     */
    private long timestamp;         // 서버 푸쉬 발신시 기준
    private String who;

    private String menu;
    private String content1;
    private String content2;
    private String content3;

    private String thumb;

    /**
     * Stays 0 when the "action" value is absent; a value that is not an integer throws
     * NumberFormatException out of the constructor, because only UnsupportedEncodingException is
     * caught.
     */
    private int action;             // 노티 동작
    private int param1;
    private String param2;
    private int param3;

    /**
     * Not taken from an Intent or map, so each newly received push starts unread; only setRead,
     * read() and the parcel form carry it.
     */
    private boolean read;           // 내부 확인 용도
    /**
     * First character of the decoded "rcv2" value, so "Y1" gives 'Y'; a null or empty value gives
     * 'N'.
     */
    private char rcv;               // 수신 구분값 (rcv2, 기본값 'N')

    private String reward;

    // 쿠폰 데이터
    private int couponType = -1;            // 쿠폰 유형
    /**
     * The -1 defaults remain whenever the matching coupon value is null or empty, so -1 means the
     * value was not sent.
     */
    private int couponPar = -1;             // 쿠폰 혜택금액
    private int couponBuyMin = -1;          // 최소 주문금액
    /**
     * Kept as decoded text and never parsed, unlike the integer coupon fields above.
     */
    private String couponPrice;             // 쿠폰 사용가능 가격
    private String couponGoods;             // 쿠폰 사용가능 상품


    /**
     * Reads each extra as URL-encoded UTF-8, so percent escapes are decoded and '+' becomes a
     * space. num, param1 and param3 are always assigned (0 when missing), while timestamp and
     * action are assigned only when their extra exists and otherwise keep the field default of 0.
     */
    public Push(Intent intent) {
        try {
            String temp = intent.getStringExtra("num");
            if (temp != null) {
                temp = URLDecoder.decode(temp, "UTF-8");
            }
            num = (temp != null ? Long.parseLong(temp.trim()) : 0);

            temp = intent.getStringExtra("timestamp");
            if (temp != null) {
                temp = URLDecoder.decode(temp, "UTF-8");
                timestamp = (temp != null ? Long.parseLong(temp.trim()) : 0);
                // Applied only after a successful parse, so a missing timestamp stays 0 rather
                // than being scaled.
                timestamp *= 1000;
            }

            temp = intent.getStringExtra("action");
            if (temp != null) {
                temp = URLDecoder.decode(temp, "UTF-8");
                action = (temp != null ? Integer.parseInt(temp.trim()) : 0);
            }

            who = intent.getStringExtra("who");
            if (who != null) {
                who = URLDecoder.decode(who, "UTF-8");
            }

            menu = intent.getStringExtra("menu");
            if (menu != null) {
                menu = URLDecoder.decode(menu, "UTF-8");
            }

            content1 = intent.getStringExtra("content1");
            if (content1 != null) {
                content1 = URLDecoder.decode(content1, "UTF-8");
            }
            content2 = intent.getStringExtra("content2");
            if (content2 != null) {
                content2 = URLDecoder.decode(content2, "UTF-8");
            }
            content3 = intent.getStringExtra("content3");
            if (content3 != null) {
                content3 = URLDecoder.decode(content3, "UTF-8");
            }

            thumb = intent.getStringExtra("thumb");
            if (thumb != null) {
                thumb = URLDecoder.decode(thumb, "UTF-8");
            }

            temp = intent.getStringExtra("param1");
            if (temp != null) {
                temp = URLDecoder.decode(temp, "UTF-8");
            }
            param1 = (temp != null ? Integer.parseInt(temp.trim()) : 0);

            param2 = intent.getStringExtra("param2");
            if (param2 != null) {
                param2 = URLDecoder.decode(param2, "UTF-8");
            }

            temp = intent.getStringExtra("param3");
            if (temp != null) {
                temp = URLDecoder.decode(temp, "UTF-8");
            }
            param3 = (temp != null ? Integer.parseInt(temp.trim()) : 0);

            temp = intent.getStringExtra("rcv2");
            if (temp != null) {
                temp = URLDecoder.decode(temp, "UTF-8");
            }
            // Reset to 'N' first so that both a missing and an empty "rcv2" leave the default.
            rcv = 'N';
            if (temp != null && temp.length() > 0) {
                rcv = temp.charAt(0);
            }

            reward = intent.getStringExtra("rew");
            if (reward != null) {
                reward = URLDecoder.decode(reward, "UTF-8");
            }

            temp = intent.getStringExtra("cptype");
            // TextUtils.isEmpty rejects both null and "", so an empty coupon value keeps -1
            // instead of failing in parseInt; the type value is neither trimmed nor stripped of
            // commas, unlike the two amounts below.
            if (!TextUtils.isEmpty(temp)) {
                couponType = Integer.parseInt(URLDecoder.decode(temp, "UTF-8"));
            }

            temp = intent.getStringExtra("cppar");
            if (!TextUtils.isEmpty(temp)) {
                // Commas are removed after decoding, so "1,000" and "1%2C000" both parse to 1000.
                couponPar = Integer.parseInt(URLDecoder.decode(temp, "UTF-8").replace(",", ""));
            }

            temp = intent.getStringExtra("cpbuymin");
            if (!TextUtils.isEmpty(temp)) {
                couponBuyMin = Integer.parseInt(URLDecoder.decode(temp, "UTF-8").replace(",", ""));
            }

            couponPrice = intent.getStringExtra("cpprice");
            if (couponPrice != null) {
                couponPrice = URLDecoder.decode(couponPrice, "UTF-8");
            }

            couponGoods = intent.getStringExtra("cpgoods");
            if (couponGoods != null) {
                couponGoods = URLDecoder.decode(couponGoods, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this path is not reached in
            // practice; if it were, every field after the failing one would keep its default.
            e.printStackTrace();
        }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, including menu before who;
     * changing one method without the other shifts values into the wrong fields.
     */
    public Push(Parcel in) {
        num = in.readLong();
        timestamp = in.readLong();

        menu = in.readString();
        who = in.readString();
        content1 = in.readString();
        content2 = in.readString();
        content3 = in.readString();
        thumb = in.readString();

        action = in.readInt();
        param1 = in.readInt();
        param2 = in.readString();
        param3 = in.readInt();

        // The flag travels as an int, 1 for true and anything else for false.
        read = (in.readInt() == 1 ? true : false);

        reward = in.readString();

        couponType = in.readInt();
        couponPar = in.readInt();
        couponBuyMin = in.readInt();

        couponPrice = in.readString();
        couponGoods = in.readString();
    }

    /**
     * Decodes like the Intent constructor, but most fields are touched only when their key exists,
     * so an absent "num", "param1" or "param3" keeps 0 and absent strings stay null. A key present
     * with a null value still sets num, param1 or param3 to 0.
     */
    public Push(Map<String, String> extras) {
        try {
            String temp = null;

            if (extras.containsKey("num")) {
                temp = extras.get("num");
                if (temp != null) {
                    temp = URLDecoder.decode(temp, "UTF-8");
                }
                num = (temp != null ? Long.parseLong(temp.trim()) : 0);
            }

            if (extras.containsKey("timestamp")) {
                temp = extras.get("timestamp");
                if (temp != null) {
                    temp = URLDecoder.decode(temp, "UTF-8");
                    timestamp = (temp != null ? Long.parseLong(temp.trim()) : 0);
                    timestamp *= 1000;
                }
            }

            if (extras.containsKey("action")) {
                temp = extras.get("action");
                if (temp != null) {
                    temp = URLDecoder.decode(temp, "UTF-8");
                    action = (temp != null ? Integer.parseInt(temp.trim()) : 0);
                }
            }

            if (extras.containsKey("who")) {
                who = extras.get("who");
                if (who != null) {
                    who = URLDecoder.decode(who, "UTF-8");
                }
            }

            if (extras.containsKey("menu")) {
                menu = extras.get("menu");
                if (menu != null) {
                    menu = URLDecoder.decode(menu, "UTF-8");
                }
            }

            if (extras.containsKey("content1")) {
                content1 = extras.get("content1");
                if (content1 != null) {
                    content1 = URLDecoder.decode(content1, "UTF-8");
                }
            }
            if (extras.containsKey("content2")) {
                content2 = extras.get("content2");
                if (content2 != null) {
                    content2 = URLDecoder.decode(content2, "UTF-8");
                }
            }
            if (extras.containsKey("content3")) {
                content3 = extras.get("content3");
                if (content3 != null) {
                    content3 = URLDecoder.decode(content3, "UTF-8");
                }
            }

            if (extras.containsKey("thumb")) {
                thumb = extras.get("thumb");
                if (thumb != null) {
                    thumb = URLDecoder.decode(thumb, "UTF-8");
                }
            }

            if (extras.containsKey("param1")) {
                temp = extras.get("param1");
                if (temp != null) {
                    temp = URLDecoder.decode(temp, "UTF-8");
                }
                param1 = (temp != null ? Integer.parseInt(temp.trim()) : 0);
            }

            if (extras.containsKey("param2")) {
                param2 = extras.get("param2");
                if (param2 != null) {
                    param2 = URLDecoder.decode(param2, "UTF-8");
                }
            }

            if (extras.containsKey("param3")) {
                temp = extras.get("param3");
                if (temp != null) {
                    temp = URLDecoder.decode(temp, "UTF-8");
                }
                param3 = (temp != null ? Integer.parseInt(temp.trim()) : 0);
            }

            // rcv ends as 'N' in all three cases: key absent, value null, or value empty.
            if (extras.containsKey("rcv2")) {
                temp = extras.get("rcv2");
                if (temp != null) {
                    temp = URLDecoder.decode(temp, "UTF-8");
                }
                rcv = 'N';
                if (temp != null && temp.length() > 0) {
                    rcv = temp.charAt(0);
                }
            } else {
                rcv = 'N';
            }

            if (extras.containsKey("rew")) {
                reward = extras.get("rew");
                if (reward != null) {
                    reward = URLDecoder.decode(reward, "UTF-8");
                }
            }

            // The coupon keys are read with get alone; an absent key returns null, which isEmpty
            // treats like an empty string, so the -1 default remains.
            temp = extras.get("cptype");
            if (!TextUtils.isEmpty(temp)) {
                couponType = Integer.parseInt(URLDecoder.decode(temp, "UTF-8"));
            }

            temp = extras.get("cppar");
            if (!TextUtils.isEmpty(temp)) {
                couponPar = Integer.parseInt(URLDecoder.decode(temp, "UTF-8").replace(",", ""));
            }

            temp = extras.get("cpbuymin");
            if (!TextUtils.isEmpty(temp)) {
                couponBuyMin = Integer.parseInt(URLDecoder.decode(temp, "UTF-8").replace(",", ""));
            }

            couponPrice = extras.get("cpprice");
            if (couponPrice != null) {
                couponPrice = URLDecoder.decode(couponPrice, "UTF-8");
            }

            couponGoods = extras.get("cpgoods");
            if (couponGoods != null) {
                couponGoods = URLDecoder.decode(couponGoods, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Timber.d("push exception");
        }
    }

    public long getNum() {
        return num;
    }

    /**
     * Builds a Calendar in the device's default time zone from the millisecond timestamp and
     * formats it through Convertor with the BY_MILLISEC mode and a '-' separator; a timestamp of 0
     * formats the epoch instant.
     */
    public String getTime() {
        Calendar calTemp = Calendar.getInstance();
        calTemp.setTimeInMillis(timestamp);

        return Convertor.getStringFromCalendar(calTemp, Convertor.Date.BY_MILLISEC, '-');
    }

    public String getWho() {
        return who;
    }

    public String getMenu() {
        return menu;
    }

    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }

    public String getContent3() {
        return content3;
    }

    public String getThumb() {
        return thumb;
    }

    public int getAction() {
        return action;
    }

    public int getParam1() {
        return param1;
    }

    public String getParam2() {
        return param2;
    }

    public int getParam3() {
        return param3;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Has the same effect as setRead(true); only setRead(false) can clear the flag again.
     */
    public void read() {
        read = true;
    }

    public char getRcv() {
        return rcv;
    }

    public String getReward() {
        return reward;
    }

    public int getCouponType() {
        return couponType;
    }

    public int getCouponPar() {
        return couponPar;
    }

    public int getCouponBuyMin() {
        return couponBuyMin;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getCouponGoods() {
        return couponGoods;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Stores the value unchanged, with no multiplication by 1000, so callers must pass
     * milliseconds for getTime to format it correctly.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setWho(String who) {
        this.who = who;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setParam1(int param1) {
        this.param1 = param1;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public void setParam3(int param3) {
        this.param3 = param3;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setRcv(char rcv) {
        this.rcv = rcv;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    /**
     * The write order here is the read order of the Parcel constructor; read is written as 1 or 0,
     * and coupon fields keep their -1 markers across the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(num);
        dest.writeLong(timestamp);

        dest.writeString(menu);
        dest.writeString(who);
        dest.writeString(content1);
        dest.writeString(content2);
        dest.writeString(content3);
        dest.writeString(thumb);

        dest.writeInt(action);
        dest.writeInt(param1);
        dest.writeString(param2);
        dest.writeInt(param3);
        dest.writeInt(read ? 1 : 0);

        dest.writeString(reward);

        dest.writeInt(couponType);
        dest.writeInt(couponPar);
        dest.writeInt(couponBuyMin);
        dest.writeString(couponPrice);
        dest.writeString(couponGoods);
    }

    /**
     * Returns 0 because the parcel holds only primitives and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field to rebuild a Push; createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array whose entries are all null.
     */
    public static final Parcelable.Creator<Push> CREATOR
            = new Parcelable.Creator<Push>() {
        public Push createFromParcel(Parcel in) {
            return new Push(in);
        }

        public Push[] newArray(int size) {
            return new Push[size];
        }
    };

    /**
     * Lists every field, including rcv and read, with string values quoted and null strings
     * printed as null.
     */
    @Override
    public String toString() {
        return "Push{" +
                "num=" + num +
                ", timestamp=" + timestamp +
                ", who='" + who + '\'' +
                ", menu='" + menu + '\'' +
                ", content1='" + content1 + '\'' +
                ", content2='" + content2 + '\'' +
                ", content3='" + content3 + '\'' +
                ", thumb='" + thumb + '\'' +
                ", action=" + action +
                ", param1=" + param1 +
                ", param2='" + param2 + '\'' +
                ", param3=" + param3 +
                ", read=" + read +
                ", rcv=" + rcv +
                ", reward='" + reward + '\'' +
                ", couponType=" + couponType +
                ", couponPar=" + couponPar +
                ", couponBuyMin=" + couponBuyMin +
                ", couponPrice='" + couponPrice + '\'' +
                ", couponGoods='" + couponGoods + '\'' +
                '}';
    }
}
