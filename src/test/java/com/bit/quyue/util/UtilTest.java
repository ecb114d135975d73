package com.bit.quyue.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.bit.quyue.activity.App;
import com.bit.quyue.bean.Data_Response;
import com.bit.quyue.bean.Invitation;
import com.bit.quyue.bean.MyInfo;
import com.bit.quyue.bean.PersonSpace;
import com.bit.quyue.bean.Question;
import com.bit.quyue.bean.SConf;
import com.bit.quyue.bean.UserInfo;
import com.bit.quyue.bean.Visitor;
import com.bit.quyue.stub.StubServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private StubServer stub;
    private App app;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Before
    public void setUp() throws Exception {
        stub = StubServer.start();
        app = App.getInstance();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    static ContentValues cv(Object... pairs) {
        ContentValues params = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2)
            params.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        return params;
    }

    private MyInfo reg(String phone, int sex) {
        return Util.Register(cv("phone", phone, "password", "pw", "nickname", "n" + phone, "sex", sex, "age", 20), app);
    }

    private Invitation release(int uid, String content) {
        return Util.releaseInv_x(cv("uid", uid, "content", content));
    }

    @Test
    public void initialDataFillsAppAndListsTheOtherSex() {
        reg("100", 1);
        reg("200", 2);
        reg("300", 1);
        List<UserInfo> users = Util.getInitUserInfo(cv("uid", 1, "sex", 1));
        assertEquals(1, users.size());
        assertEquals(2, users.get(0).getUid());
        assertEquals(2, app.mGoodVip.size());
        assertEquals(6, app.mGoodLike.get(0).getPrice());
        assertFalse(app.mQuestion_match.isEmpty());
        for (Question q : app.mQuestion_match)
            assertEquals(1, q.getType());
        assertEquals(2, app.mQuestion_chatter.get(0).getType());
        assertEquals("hello", app.mHS.get(0).get(0));
    }

    @Test
    public void registerLoadsInitialDataAndRefusesATakenPhone() {
        MyInfo me = reg("100", 1);
        assertEquals(1, me.getStatus());
        assertEquals(1, me.getUid());
        assertEquals("n100", me.getNickname());
        assertEquals(2, app.mGoodVip.size());
        MyInfo again = reg("100", 2);
        assertEquals(0, again.getStatus());
        assertEquals("err", again.getMsg());
        assertEquals(0, Util.Register(cv("phone", "", "password", "pw"), app).getStatus());
    }

    @Test
    public void loginChecksPhoneAndPassword() {
        reg("100", 1);
        app.mHS.clear();
        MyInfo me = Util.Login(cv("phone", "100", "password", "pw"), app);
        assertEquals(1, me.getStatus());
        assertEquals(1, me.getUid());
        assertEquals(2, app.mHS.size());
        MyInfo wrong = Util.Login(cv("phone", "100", "password", "bad"), app);
        assertEquals(2, wrong.getStatus());
        assertEquals("wrong password", wrong.getMsg());
        assertEquals(0, Util.Login(cv("phone", "999", "password", "pw"), app).getStatus());
    }

    @Test
    public void isRegTellsRegisteredUnknownAndNoAnswer() {
        reg("100", 1);
        Util.isReg(cv("phone", "100"), handler);
        assertTrue(handler.hasMessages(2));
        Util.isReg(cv("phone", "200"), handler);
        assertTrue(handler.hasMessages(3));
        stub.stop();
        Util.isReg(cv("phone", "100"), handler);
        assertTrue(handler.hasMessages(4));
    }

    @Test
    public void uploadFileIsDoneOrRefused() {
        reg("100", 1);
        Util.uploadFile(cv("uid", 1, "media", "a.jpg"), handler);
        assertTrue(handler.hasMessages(8));
        Util.uploadFile(cv("uid", 9, "media", "a.jpg"), handler);
        assertTrue(handler.hasMessages(7));
        handler.removeMessages(7);
        stub.stop();
        Util.uploadFile(cv("uid", 1, "media", "a.jpg"), handler);
        assertTrue(handler.hasMessages(7));
    }

    @Test
    public void spaceShowsProfilePhotosThreeInvitationsAndDistance() {
        Util.Register(cv("phone", "100", "password", "pw", "nickname", "Ann%F0%9F%98%80", "sex", 2,
                "latitude", 39.9, "longitude", 116.4), app);
        reg("200", 1);
        Util.uploadFile(cv("uid", 1, "media", "p1.jpg,p2.jpg"), handler);
        Util.uploadFile(cv("uid", 1, "media", "v.jpg", "isphoto", 0, "type", 1), handler);
        for (int i = 0; i < 4; i++)
            release(1, "c" + i);
        PersonSpace space = Util.getSpace(cv("uid", 1, "fid", 2), app, 116.5, 39.9);
        assertEquals("Ann\uD83D\uDE00", space.getName());
        assertEquals("2", space.getSex());
        assertEquals(2, space.getDynum());
        assertEquals(Arrays.asList("p1.jpg", "p2.jpg"), space.getPhotos());
        assertEquals(Arrays.asList("v.jpg", "p1.jpg", "p2.jpg"), space.getDynamics());
        assertEquals(3, space.getInvites().size());
        assertEquals("c3", space.getInvites().get(0).getContent());
        assertEquals("8.53km", space.getDistance());
        assertNull(Util.getSpace(cv("uid", 2), app, 116.5, 39.9).getDistance());
    }

    @Test
    public void visitorsAndLookers() {
        reg("100", 1);
        reg("200", 2);
        Util.getSpace(cv("uid", 1, "fid", 2), app, 0, 0);
        List<Visitor> visitors = Util.getVisitorCome(cv("uid", 1), 0);
        assertEquals(1, visitors.size());
        assertEquals("2", visitors.get(0).getUid());
        assertEquals("n200", visitors.get(0).getNickname());
        assertEquals("1", Util.getVisitorCome(cv("uid", 2), 1).get(0).getUid());
    }

    @Test
    public void slideListHasTheOthersOnline() {
        reg("100", 1);
        reg("200", 2);
        List<UserInfo> users = Util.getDynamicList2(cv("uid", 1), app, handler, 0, 0);
        assertEquals(1, users.size());
        assertEquals(2, users.get(0).getUid());
        assertEquals("在线", users.get(0).getOnline());
    }

    @Test
    public void followsAreSizedForTheGrid() {
        reg("100", 1);
        reg("200", 2);
        Util.Follow(cv("uid", 1, "fid", 2));
        List<UserInfo> users = Util.getFollows(app, cv("uid", 1), "1", 0, 0, true);
        assertEquals(2, users.get(0).getUid());
        int width = Util.getOldItemWidth(app);
        assertEquals(width, users.get(0).getWidth());
        assertTrue(users.get(0).getHeight() >= width && users.get(0).getHeight() <= width * 1.5);
    }

    @Test
    public void prosAreMostLikedFirst() {
        reg("100", 1);
        reg("200", 2);
        reg("300", 2);
        Util.Follow(cv("uid", 1, "fid", 2));
        Util.Follow(cv("uid", 1, "fid", 3));
        Util.Follow(cv("uid", 2, "fid", 3));
        List<UserInfo> pros = Util.getPros(app, cv("uid", 1));
        assertEquals(2, pros.size());
        assertEquals(3, pros.get(0).getUid());
    }

    @Test
    public void followRefusesOneself() {
        reg("100", 1);
        reg("200", 2);
        assertEquals(1, Util.Follow(cv("uid", 1, "fid", 2)));
        assertTrue(Util.Follow2(cv("uid", 1, "fid", 2)));
        assertFalse(Util.Follow2(cv("uid", 1, "fid", 1)));
    }

    @Test
    public void allInvitationsNewestFirst() {
        reg("100", 1);
        reg("200", 2);
        release(1, "a");
        release(2, "b");
        List<Invitation> all = Util.getInvitations_x(cv("page", 1));
        assertEquals("b", all.get(0).getContent());
        assertEquals("a", all.get(1).getContent());
    }

    @Test
    public void myInvitationsAreMineOnly() {
        reg("100", 1);
        reg("200", 2);
        release(1, "a");
        release(2, "b");
        List<Invitation> mine = Util.getMyInvite(cv("uid", 1));
        assertEquals(1, mine.size());
        assertEquals("a", mine.get(0).getContent());
    }

    @Test
    public void oneInvitationOrNone() {
        reg("100", 1);
        Invitation inv = release(1, "a");
        assertEquals("a", Util.getOneInvite(cv("id", inv.getId())).getContent());
        assertNull(Util.getOneInvite(cv("id", 99)));
    }

    @Test
    public void releaseNeedsAUserAndContent() {
        reg("100", 1);
        Invitation inv = release(1, "dinner?");
        assertEquals(1, inv.getUid());
        assertEquals("n100", inv.getNickname());
        assertEquals("dinner?", inv.getContent());
        assertNull(release(1, ""));
    }

    @Test
    public void applyOnceAndNotToOnesOwn() {
        reg("100", 1);
        reg("200", 2);
        int id = release(1, "a").getId();
        assertEquals("1", Util.applyInvitation(cv("uid", 2, "id", id)));
        assertEquals("0", Util.applyInvitation(cv("uid", 2, "id", id)));
        assertEquals("0", Util.applyInvitation(cv("uid", 1, "id", id)));
    }

    @Test
    public void applicantsOfAnInvitation() {
        reg("100", 1);
        reg("200", 2);
        int id = release(1, "a").getId();
        Util.applyInvitation(cv("uid", 2, "id", id, "agift", 5));
        List<Data_Response> applicants = Util.getApplyInUsers(cv("id", id));
        assertEquals(1, applicants.size());
        assertEquals("2", applicants.get(0).getUid());
        assertEquals("n200", applicants.get(0).getName());
        assertEquals("5", applicants.get(0).getGift());
        assertEquals("0", applicants.get(0).getStauts());
    }

    @Test
    public void onlyTheOwnerDeletesAnInvitation() {
        reg("100", 1);
        reg("200", 2);
        int id = release(1, "a").getId();
        Util.applyInvitation(cv("uid", 2, "id", id));
        assertFalse(Util.delInv(cv("uid", 2, "id", id)));
        assertTrue(Util.delInv(cv("uid", 1, "id", id)));
        assertNull(Util.getOneInvite(cv("id", id)));
        assertTrue(Util.getApplyInUsers(cv("id", id)).isEmpty());
    }

    @Test
    public void accountStartsEmpty() {
        reg("100", 1);
        assertEquals(0, Util.getMyAccount(cv("uid", 1)).getAmount());
        assertNull(Util.getMyAccount(cv("uid", 9)));
    }

    @Test
    public void updateAccountKeepsTheBalanceAboveZero() {
        reg("100", 1);
        assertEquals(50, Util.updateAccount(cv("uid", 1, "amount", 50)));
        assertEquals(50, Util.updateAccount(cv("uid", 1, "amount", -80)));
        assertEquals(50, Util.getMyAccount(cv("uid", 1)).getAmount());
        assertEquals(0, Util.updateAccount(cv("uid", 9, "amount", 5)));
    }

    @Test
    public void orderForAKnownGood() {
        reg("100", 1);
        assertEquals(68, JSON.parseObject(Util.getOrder(cv("uid", 1, "gid", 2))).getIntValue("price"));
        assertEquals("", Util.getOrder(cv("uid", 1, "gid", 99)));
    }

    @Test
    public void purchaseIsUnpaidUnlessTheTestPays() {
        reg("100", 1);
        String oid = JSON.parseObject(Util.getOrder(cv("uid", 1, "gid", 1))).getString("oid");
        assertEquals("0", Util.postPurchase(cv("oid", oid, "token", "t")));
        stub.setPaid(true);
        assertEquals("1", Util.postPurchase(cv("oid", oid, "token", "t")));
    }

    @Test
    public void aiAnswersByKeyword() {
        reg("100", 1);
        List<String> hello = app.mHS.get(0);
        assertTrue(hello.subList(1, hello.size()).contains(Util.postMsg(cv("uid", 1, "msg", "well hello"))));
        assertEquals("", Util.postMsg(cv("uid", 1, "msg", "nothing")));
    }

    @Test
    public void switchesOfAUser() {
        reg("100", 1);
        SConf conf = Util.getSConf("1");
        assertEquals(1, conf.getPay());
        assertEquals(0, conf.getVip());
        assertNull(Util.getSConf("9"));
    }

    @Test
    public void getEncodesItsParameters() {
        reg("+86 100", 1);
        assertEquals("1\n", Util.get(Util.baseurl + "verify.do", Collections.singletonMap("phone", "+86 100")));
    }

    @Test
    public void layoutSizes() {
        int width = Util.getScreenWidth(app);
        assertTrue(width > 0 && Util.getSreenHeight(app) > 0);
        int margin = Util.dip2px(app, 15);
        assertEquals((int) (15 * app.getResources().getDisplayMetrics().density), margin);
        assertEquals((width - margin) / 2, Util.getOldItemWidth(app));
        int height = Util.randomItemHeight(app);
        assertTrue(height >= Util.getOldItemWidth(app) && height <= Util.getOldItemWidth(app) * 1.5);
    }
}
