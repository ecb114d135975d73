/*
 * Static helpers that post form parameters to a remote service through HttpUtils.httpPost and turn
 * the JSON replies into app beans, plus a plain GET helper and screen-size helpers for laying out
 * grid items. Many request methods catch failures and fall back to an empty list, null or an empty
 * string, so callers must handle those defaults. getInitUserInfo also fills shared lists on the
 * App singleton as a side effect. A few methods report their outcome as message codes sent to a
 * caller-supplied Handler instead of returning a value. The layout helpers cache one column width
 * in a static field and derive item heights from it.
 */
package com.bit.quyue.util;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bit.quyue.activity.App;
import com.bit.quyue.bean.Account;
import com.bit.quyue.bean.Data_Response;
import com.bit.quyue.bean.Goodx;
import com.bit.quyue.bean.Invitation;
import com.bit.quyue.bean.MyInfo;
import com.bit.quyue.bean.PersonSpace;
import com.bit.quyue.bean.Question;
import com.bit.quyue.bean.SConf;
import com.bit.quyue.bean.UserInfo;
import com.bit.quyue.bean.Visitor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class Util {
    /**
     * Base address for most endpoints here; request methods append an endpoint name ending in
     * ".do" to it.
     */
    public static final String baseurl = "http://app.example:7004/";
    /**
     * Base address for the purchase endpoint used by postPurchase.
     */
    public static final String purl = "http://pay.example:7006/";
    public static final String upfileurl = "http://cdn.example/";

    /**
     * Shared parser for server timestamps in "yyyy-MM-dd HH:mm:ss" form, used by formatTime;
     * Locale.US keeps parsing independent of the device language.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Cached grid column width in pixels; 0 means not yet computed, and once getOldItemWidth sets
     * it the value is reused for the life of the process.
     */
    private static int OldItemWidth = 0;

    public Util() {
    }

    /**
     * Returns the raw reply body, or "" when the post throws.
     */
    public static String postPurchase(ContentValues params) {
        String rs = "";
        try {
            rs = HttpUtils.httpPost(purl + "orderGP.do", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }

    /**
     * Loads startup data: one reply carries the user list returned to the caller plus sections
     * that refill shared lists on App; each section has its own try so a missing or malformed
     * section leaves the others intact.
     */
    public static List<UserInfo> getInitUserInfo(ContentValues params) {
        String s = HttpUtils.httpPost(baseurl + "initData.do", params);
        List<UserInfo> list = new ArrayList<>();
        // An empty reply returns the empty list without touching App.
        if (TextUtils.isEmpty(s))
            return list;
        JSONObject jo;
        App application;
        try {
            // If the reply is not valid JSON or App is unavailable, return early so the blocks
            // below can rely on jo and application.
            jo = JSONObject.parseObject(s);
            application = App.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }
        try {
            // The goods object holds four product arrays; each App list is replaced only when its
            // parse result is non-null, and a missing goods object ends this block with every
            // product list unchanged.
            JSONObject goods = jo.getJSONObject("goods");
            List<Goodx> goodVips = JSON.parseArray(goods.getString("vip"), Goodx.class);
            if (goodVips != null)
                application.mGoodVip = goodVips;
            List<Goodx> goodLikers = JSON.parseArray(goods.getString("vlike"), Goodx.class);
            if (goodLikers != null)
                application.mGoodLike = goodLikers;
            List<Goodx> goodSupers = JSON.parseArray(goods.getString("vsuper"), Goodx.class);
            if (goodSupers != null)
                application.mGoodSuper = goodSupers;
            List<Goodx> goodJoins = JSON.parseArray(goods.getString("vjoin"), Goodx.class);
            if (goodJoins != null)
                application.mGoodJoin = goodJoins;
        } catch (Exception e) {

        }
        try {
            // On failure the list stays the empty list created above.
            list = JSON.parseArray(jo.getString("tusers"), UserInfo.class);
        } catch (Exception e) {

        }
        try {
            //获取问题列表,按类型分组
            List<Question> questions = JSON.parseArray(jo.getString("qu"), Question.class);
            // Questions are appended, not replaced: type 1 goes to the match list, type 2 to the
            // chatter list, any other type is dropped, so a second call adds the same questions
            // again.
            if (questions != null) {
                for (Question question : questions) {
                    switch (question.getType()) {
                        case 1:
                            application.mQuestion_match.add(question);
                            break;
                        case 2:
                            application.mQuestion_chatter.add(question);
                            break;
                    }
                }
            }
        } catch (Exception e) {
        }

        try {
            //获取ai回答内容
            List<List<String>> ai = JSONObject.parseObject(jo.getString("ai"), new TypeReference<List<List<String>>>() {
            }.getType());
            if (ai != null)
                application.mHS = ai;
        } catch (Exception e) {
        }

        return list;
    }

    /**
     * 获取我的交友邀约信息
     */
    public static List<Invitation> getMyInvite(ContentValues params) {
        String INVI_url = baseurl + "getUserInvitations.do";
        List<Invitation> list = new ArrayList<Invitation>();
        try {
            // Always requests page 1, overwriting any page the caller set; the caller's
            // ContentValues is changed.
            params.put("page", 1);
            String json = HttpUtils.httpPost(INVI_url, params);
            list = JSON.parseArray(json, Invitation.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static String postMsg(ContentValues params) {
        String s = "";
        try {
            // The answer text is returned only when code is 1; any other code or a failure gives
            // "".
            JSONObject jo = JSONObject.parseObject(HttpUtils.httpPost(baseurl + "getAI.do", params));
            if (1 == jo.getIntValue("code")) {
                s = jo.getString("an");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * 获取一条我的交友邀约信息
     */
    public static Invitation getOneInvite(ContentValues params) {
        String INVI_url = baseurl + "getOneInvitation.do";

        Invitation model = null;
        try {
            String json = HttpUtils.httpPost(INVI_url, params);
            // Null when the request or parse fails.
            model = JSON.parseObject(json, Invitation.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * 获取用户信息
     */
    public static PersonSpace getSpace(ContentValues params, Context context, double myLongitude, double myLatitude) {
        // Makes three posts in sequence with the same params: profile, dynamics and invitations;
        // the page value is put after the first call, so only the last two send it, and it stays
        // in the caller's params.
        String info_url = baseurl + "getUserInfo.do";
        String INFO = HttpUtils.httpPost(info_url, params);
        String dynamic_url = baseurl + "getUserDynamic.do";
        params.put("page", "1");
        String DYNAMICS = HttpUtils.httpPost(dynamic_url, params);
        String INVI_url = baseurl + "getUserInvitations.do";
        String INVITATIONS = HttpUtils.httpPost(INVI_url, params);
        PersonSpace model = new PersonSpace();
        List<String> PHOTOS = new ArrayList<String>();
        List<String> DYNAMIC_IMAGES = new ArrayList<String>();
        List<Invitation> INVIS = new ArrayList<Invitation>();
        try {
            // Photo posts (isphoto 1) add every media item to the photo list and fill the preview
            // up to 4; type 1 posts only fill the preview; type 3 posts add just their first item.
            // Example: three photo posts with two items each give 6 photos and a preview of 4.
            JSONArray json = new JSONArray(DYNAMICS);
            // The count covers every dynamic on page 1, including ones with no media.
            model.setDynum(json.length());
            for (int i = 0; i < json.length(); i++) {
                org.json.JSONObject jo = json.getJSONObject(i);
                JSONArray ss;
                // 动态中没有 media 时跳过该条
                if (jo.getInt("isphoto") == 1) {
                    try {
                        ss = jo.getJSONArray("media");
                    } catch (Exception e) {
                        continue;
                    }
                    for (int j = 0; j < ss.length(); j++) {
                        PHOTOS.add(ss.getString(j));
                        if (DYNAMIC_IMAGES.size() < 4)
                            DYNAMIC_IMAGES.add(ss.getString(j));
                    }
                } else if (jo.getInt("type") == 1) {
                    try {
                        ss = jo.getJSONArray("media");
                    } catch (Exception e) {
                        continue;
                    }
                    for (int j = 0; j < ss.length(); j++) {
                        if (DYNAMIC_IMAGES.size() < 4)
                            DYNAMIC_IMAGES.add(ss.getString(j));
                    }
                } else if (jo.getInt("type") == 3) {
                    try {
                        ss = jo.getJSONArray("media");
                    } catch (Exception e) {
                        continue;
                    }
                    if (DYNAMIC_IMAGES.size() < 4 && ss.length() > 0)
                        DYNAMIC_IMAGES.add(ss.getString(0));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        //照片列表
        model.setPhotos(PHOTOS);

        //动态图片列表
        model.setDynamics(DYNAMIC_IMAGES);

        //邀约
        try {
            INVIS = JSON.parseArray(INVITATIONS, Invitation.class);
            // Keeps at most the first three invitations; on a parse failure INVIS stays the empty
            // list.
            if (INVIS.size() > 3) {
                INVIS = INVIS.subList(0, 3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.setInvites(INVIS);

        try {
            // If the profile is not valid JSON, none of the fields below are set, infonum
            // included.
            org.json.JSONObject jo = new org.json.JSONObject(INFO);
            // Completion is set to a fixed "100%" whenever the profile parses.
            model.setInfonum("100%");
            // Each field has its own try so a missing key leaves only that field at its default.
            try {
                // The nickname is converted by EmojiUtil before display.
                model.setName(EmojiUtil.toEmojiFromByte(jo.getString("nickname")));
            } catch (Exception e) {

            }
            try {
                model.setIcon(jo.getString("icon"));
            } catch (Exception e) {

            }
            try {
                model.setSex(jo.getString("sex"));
            } catch (Exception e) {

            }
            try {
                model.setAge(jo.getInt("age"));
            } catch (Exception e) {

            }
            try {
                model.setAdd(jo.getString("city"));
            } catch (Exception e) {

            }
            try {
                model.setZodiac(jo.getString("zodiac"));
            } catch (Exception e) {

            }
            try {
                model.setVip(jo.getInt("vip"));
            } catch (Exception e) {

            }
            try {
                model.setAboutme(jo.getString("aboutme"));
            } catch (Exception e) {

            }
            try {
                model.setInterests(jo.getString("interests"));
            } catch (Exception e) {

            }
            try {
                String dis;
                // ro 0 means the real distance: computed from the caller's position when
                // MyUtils.checkGPS accepts the other user's coordinates, otherwise the server's
                // distance string is used. Any other ro gives a random 0–10 km value, e.g. 3.14159
                // becomes "3.14km".
                if (jo.getInt("ro") == 0) {
                    double latitude = jo.getDouble("latitude");
                    double longitude = jo.getDouble("longitude");
                    if (MyUtils.checkGPS(latitude, longitude)) {
                        dis = MyUtils.getDistanceFormated(myLatitude, myLongitude, latitude, longitude);
                    } else {
                        dis = jo.getString("distance");
                    }
                } else {
                    double rand = Math.random() * 10;
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    dis = decimalFormat.format(rand) + "km";
                }
                model.setDistance(dis);
            } catch (Exception e) {

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    public static String get(String url, Map params) {
        // urlencode leaves a trailing '&', e.g. {"a": 1} yields "url?a=1&".
        url = url + "?" + urlencode(params);
        String result = "";
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL dataUrl = new URL(url);
            conn = (HttpURLConnection) dataUrl.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setRequestProperty("Charset", "UTF-8");
            // Only the connect timeout is set; reading uses the platform default.
            conn.setConnectTimeout(2000);// 设置超时的时间
            // The body is read only on HTTP 200; any other code logs and returns "".
            if (conn.getResponseCode() == 200) {
                // 取返回的数据
                is = conn.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(is);
                BufferedReader bufferedReader = new BufferedReader(
                        inputStreamReader);
                String inputLine = "";
                while ((inputLine = bufferedReader.readLine()) != null) {
                    // Each line is kept with a trailing newline, so a one-line body ends in "\n".
                    result += inputLine + "\n";
                }
            } else {
                Log.i("TAG", "连接失败");
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("TAG", "error=" + e.getMessage());
        } finally {
            // The stream is closed and the connection dropped in every case, including after an
            // IOException.
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            if (conn != null)
                conn.disconnect();
        }
        return result;
    }

    //get请求参数
    public static String urlencode(Map<String, Object> data) {
        // Values are UTF-8 encoded but keys are appended as they are; each pair is followed by
        // '&', an empty map gives "", and a null value becomes the text "null".
        StringBuilder sb = new StringBuilder();
        for (Map.Entry entry : data.entrySet()) {
            try {
                sb.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue() + "", "UTF-8")).append("&");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * 获取访客列表
     * flag 为0时获取访问过我的人(visitors), 否则获取 lookers
     */
    public static List<Visitor> getVisitorCome(ContentValues params, int flag) {
        // flag 0 reads the visitors array and any other value reads lookers; a missing field in
        // any entry throws JSONException, ending the loop and returning the entries built so far.
        List<Visitor> list = new ArrayList<Visitor>();
        String visitors_url = baseurl + "getVisitors.do";
        String json = HttpUtils.httpPost(visitors_url, params);
        try {
            org.json.JSONObject jo = new org.json.JSONObject(json);
            JSONArray visitors;
            if (flag == 0) {
                visitors = jo.getJSONArray("visitors");
            } else {
                visitors = jo.getJSONArray("lookers");
            }
            for (int i = 0; i < visitors.length(); i++) {
                org.json.JSONObject inner = visitors.getJSONObject(i);
                String uid = inner.getString("uid");
                String icon = inner.getString("icon");
                String nickname = inner.getString("nickname");
                int sex = inner.getInt("sex");
                int age = inner.getInt("age");
                String signtext = inner.getString("signtext");
                String time = inner.getString("vtime");

                // Nickname and sign text are converted by EmojiUtil; sex and age must be integers
                // or the entry fails.
                list.add(new Visitor(uid, icon, EmojiUtil.toEmojiFromByte(nickname), sex, age,
                        EmojiUtil.toEmojiFromByte(signtext), time));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取动态列表
     */
    public static List<UserInfo> getDynamicList2(ContentValues params, Context context, Handler handler,
                                                 double longitude, double latitude) {
        // Users come from the reply's list field, and each gets an online label from formatTime; a
        // failure returns the empty list.
        String slide_url = baseurl + "getSlideUserList.do";
        List<UserInfo> users = new ArrayList<UserInfo>();
        try {
            String slide = HttpUtils.httpPost(slide_url, params);
            JSONObject jo = JSON.parseObject(slide);
            users = JSON.parseArray(jo.getString("list"), UserInfo.class);
            for (UserInfo user : users) {
                user.setOnline(formatTime(user.getTime()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return users;
    }

    /**
     * 获取交友邀约列表
     */
    public static List<Invitation> getInvitations_x(ContentValues params) {
        String invi_url = baseurl + "getInvitations.do";
        List<Invitation> values = new ArrayList<Invitation>();
        try {
            String json = HttpUtils.httpPost(invi_url, params);
            JSONObject jo = JSON.parseObject(json);
            // Invitations come from the reply's list field; a failure leaves the empty list.
            values = JSON.parseArray(jo.getString("list"), Invitation.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return values;
    }

    public static Account getMyAccount(ContentValues params) {
        String account_url = baseurl + "getAccount.do";
        Account ac = null;
        try {
            String json = HttpUtils.httpPost(account_url, params);
            // Null when the request or parse fails.
            ac = JSON.parseObject(json, Account.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ac;
    }

    /**
     * 发布交友邀约
     */
    public static Invitation releaseInv_x(ContentValues params) {
        // status: 1, invitation
        String INVITATION_url = baseurl + "releaseInvitation.do";

        Invitation invite = null;
        try {
            String json = HttpUtils.httpPost(INVITATION_url, params);
            JSONObject jo = JSON.parseObject(json);
            // The invitation is parsed only when status is 1; otherwise the method returns null.
            if (1 == jo.getIntValue("status")) {
                invite = JSON.parseObject(jo.getString("invitation"), Invitation.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return invite;

    }

    /**
     * 申请接受交友邀约
     */
    public static String applyInvitation(ContentValues params) {
        String applyInvitation_url = baseurl + "applyInvitation.do";
        // Returns the reply unparsed; the caller interprets it.
        return HttpUtils.httpPost(applyInvitation_url, params);

    }

    /**
     * 获取某条邀约申请用户列表
     */
    public static List<Data_Response> getApplyInUsers(ContentValues params) {
        String applyInUsers_url = baseurl + "getApplyInUsers.do";
        String applicants = HttpUtils.httpPost(applyInUsers_url, params);
        List<Data_Response> DRS = new ArrayList<Data_Response>();
        try {
            // The reply must be a JSON array; numeric fields are turned into strings, and a
            // missing key ends the loop with the earlier entries kept.
            JSONArray json = new JSONArray(applicants);
            for (int i = 0; i < json.length(); i++) {
                Data_Response dr = new Data_Response();
                org.json.JSONObject jo = json.optJSONObject(i);
                dr.setName(jo.getString("nickname"));
                dr.setTime(jo.getString("time"));
                dr.setStauts(jo.getInt("status") + "");
                dr.setId(jo.getInt("id") + "");
                dr.setSex(jo.getInt("sex") + "");
                dr.setUid(jo.getInt("uid") + "");
                dr.setAge(jo.getInt("age") + "");
                dr.setIcon(jo.getString("icon"));
                dr.setGift(jo.getInt("agift") + "");
                DRS.add(dr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return DRS;

    }

    /**
     * 获取订单
     */
    public static String getOrder(ContentValues params) {
        String order_url = baseurl + "order.do";
        // Returns the reply unparsed.
        return HttpUtils.httpPost(order_url, params);

    }

    /**
     * Returns the online label when MyUtils.checkOnline accepts the time; otherwise minutes since
     * stime are bucketed: under 60 gives mm+1 minutes ago (0 becomes 1, 59 becomes 60), 60 to 359
     * gives whole hours (125 gives 2), and 360 or more is capped at 5 hours. An unparseable time
     * gives "".
     */
    private static String formatTime(String stime) {
        if (MyUtils.checkOnline(stime)) {
            return "在线";
        } else {
            String time = "";
            try {
                Date past = dateFormat.parse(stime);
                Date now = new Date();
                long mm = (now.getTime() - past.getTime()) / 60 / 1000;
                if (mm < 60) {
                    time = (mm + 1) + "分钟前";
                } else if (mm / 60 > 5) {
                    time = "5小时前";
                } else {
                    time = mm / 60 + "小时前";
                }
                return time;
            } catch (ParseException e) {
            }
        }
        return "";
    }

    /**
     * 取得我喜欢的人
     */
    public static List<UserInfo> getFollows(Context context, ContentValues params, String num, double longitude,
                                            double latitude, boolean first) {

        // Users come from the reply's fans field; each gets an online label plus a column width
        // and random height for a staggered grid.
        String likeurl = baseurl + "getLiker.do";
        List<UserInfo> users = new ArrayList<UserInfo>();
        try {
            String json = HttpUtils.httpPost(likeurl, params);
            JSONObject jo = JSON.parseObject(json);
            users = JSON.parseArray(jo.getString("fans"), UserInfo.class);
            for (int i = 0; i < users.size(); i++) {
                UserInfo user = users.get(i);
                user.setOnline(formatTime(user.getTime()));
                user.setWidth(getOldItemWidth(context));
                user.setHeight(randomItemHeight(context));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return users;
    }

    /**
     * 获取达人列表
     */

    public static List<UserInfo> getPros(Context context, ContentValues params) {
        // Same per-user setup as getFollows, reading the list field of the pro-user reply.
        String proUserList_url = baseurl + "getProUserList.do";
        List<UserInfo> users = new ArrayList<UserInfo>();
        try {
            String json = HttpUtils.httpPost(proUserList_url, params);
            JSONObject jo = JSON.parseObject(json);
            users = JSON.parseArray(jo.getString("list"), UserInfo.class);
            for (int i = 0; i < users.size(); i++) {
                UserInfo user = users.get(i);
                user.setOnline(formatTime(user.getTime()));
                user.setWidth(getOldItemWidth(context));
                user.setHeight(randomItemHeight(context));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return users;
    }

    /**
     * Two columns with 15 dp of total spacing: a 1080 px wide screen at density 3 gives (1080 -
     * 45) / 2 = 517. It is computed on the first call only, so later screen size changes do not
     * update it.
     */
    public static int getOldItemWidth(Context context) {
        if (OldItemWidth <= 0)
            OldItemWidth = (getScreenWidth(context) - dip2px(context, 15)) / 2;
        return OldItemWidth;
    }

    /**
     * rand falls in [1, 2) and is clamped to 1.5, so heights range from 1.0 to 1.5 times the
     * column width and about half the draws land on exactly 1.5; width 517 with rand 1.2 gives
     * 620.
     */
    public static int randomItemHeight(Context context) {
        double rand = (Math.random() + 1);
        if (rand > 1.5)
            rand = 1.5;
        return (int) (getOldItemWidth(context) * rand);
    }

    /***
     * 获取用户屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Width in pixels of the default display, read through WindowManager.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics display = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(display);
        return display.widthPixels;
    }

    /**
     * Height in pixels of the default display, read the same way as the width.
     */
    public static int getSreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics display = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(display);
        return display.heightPixels;
    }


    public static int updateAccount(ContentValues params) {
        String account_url = baseurl + "updateAccount.do";
        // The reply must be a plain integer: empty gives 0, and non-numeric text throws
        // NumberFormatException to the caller.
        String amount = HttpUtils.httpPost(account_url, params);
        if (TextUtils.isEmpty(amount))
            return 0;
        return Integer.parseInt(amount);
    }

    /**
     * 登录方法
     */
    public static MyInfo Login(ContentValues params, Context context) {
        // Status 1 parses the user, marks it with status 1 and passes it to MyUtils.getInitUsers;
        // any other status returns a bare MyInfo carrying the status and server message. A failure
        // before assignment returns null.
        String login_url = baseurl + "login.do";

        MyInfo model = null;
        try {
            String json = HttpUtils.httpPost(login_url, params);
            JSONObject jo = JSON.parseObject(json);
            if (jo.getIntValue("status") == 1) {
                model = JSON.parseObject(jo.getString("user"), MyInfo.class);
                model.setStatus(1);
                MyUtils.getInitUsers(context, model);
            } else {
                model = new MyInfo();
                model.setStatus(jo.getIntValue("status"));
                model.setMsg(jo.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * 注册方法
     */
    public static MyInfo Register(ContentValues params, Context context) {
        // Same flow as Login, except a failed status always carries the message "err" rather than
        // the server's text.
        String reg_url = baseurl + "reg.do";
        MyInfo model = null;
        try {
            String json = HttpUtils.httpPost(reg_url, params);
            JSONObject jo = JSON.parseObject(json);
            if (jo.getIntValue("status") == 1) {
                model = JSON.parseObject(jo.getString("user"), MyInfo.class);
                model.setStatus(1);
                MyUtils.getInitUsers(context, model);
            } else {
                model = new MyInfo();
                model.setStatus(jo.getIntValue("status"));
                model.setMsg("err");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public static int Follow(ContentValues params) {
        // Maps the boolean result of Follow2 to 1 or 0.
        if (Follow2(params))
            return 1;
        else
            return 0;
    }

    public static boolean Follow2(ContentValues params) {
        String like_url = baseurl + "like.do";
        String status = HttpUtils.httpPost(like_url, params);
        // Only a reply of exactly "1" counts as success.
        if (!TextUtils.isEmpty(status) && status.equals("1"))
            return true;
        else
            return false;
    }

    /**
     * Reply "" sends message 4, "0" sends 3 and "1" sends 2; any other number sends nothing, and
     * non-numeric text throws NumberFormatException.
     */
    public static void isReg(ContentValues params, Handler handler) {
        String verify_url = baseurl + "verify.do";
        String status = HttpUtils.httpPost(verify_url, params);

        if (status.equals("")) {
            handler.sendEmptyMessage(4);
        } else if (Integer.parseInt(status) == 0) {
            handler.sendEmptyMessage(3);
        } else if (Integer.parseInt(status) == 1) {
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * Reply "" or "0" sends message 7 and "1" sends 8; any other number sends nothing, and
     * non-numeric text throws.
     */
    public static void uploadFile(ContentValues params, Handler handler) {

        String uploadbody_url = baseurl + "uploadPhotos.do";
        String flag = HttpUtils.httpPost(uploadbody_url, params);
        if (flag.equals("")) {
            handler.sendEmptyMessage(7);
        } else {
            int result = Integer.parseInt(flag);
            if (result == 0) {
                handler.sendEmptyMessage(7);
            } else if (result == 1) {
                handler.sendEmptyMessage(8);
            }
        }

    }

    public static SConf getSConf(String self) {
        String sconf_url = baseurl + "switch.do";
        SConf conf = null;
        try {
            // Builds its own params holding only the user id; returns null when the request or
            // parse fails.
            ContentValues params = new ContentValues(1);
            params.put("uid", self);
            String json = HttpUtils.httpPost(sconf_url, params);
            conf = JSON.parseObject(json, SConf.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return conf;
    }

    /***
     * 删除邀约
     */
    public static boolean delInv(ContentValues params) {
        boolean flag = false;
        String delInvite_url = baseurl + "delDyIn.do";
        String str = HttpUtils.httpPost(delInvite_url, params);
        // True only for a reply of exactly "1".
        if (!TextUtils.isEmpty(str) && "1".equals(str))
            flag = true;
        return flag;
    }

    /**
     * dp转成px
     */
    public static int dip2px(Context context, float dipValue) {
        // Scales by the display density and truncates: 15 dp at density 2.75 is 41.25, returned as
        // 41.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dipValue, context.getResources().getDisplayMetrics());
    }

}
