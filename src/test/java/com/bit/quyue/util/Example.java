package com.bit.quyue.util;

import static com.bit.quyue.util.UtilTest.cv;

import com.bit.quyue.activity.App;
import com.bit.quyue.bean.Data_Response;
import com.bit.quyue.bean.Invitation;
import com.bit.quyue.bean.MyInfo;
import com.bit.quyue.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part and no more: mvn -B test -Dtest=Example (the suite leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        StubServer stub = StubServer.start();
        App app = App.getInstance();
        MyInfo ann = Util.Register(cv("phone", "13800000001", "password", "secret", "nickname", "Ann", "sex", 2), app);
        System.out.println("registered: uid " + ann.getUid() + ", " + ann.getNickname());
        MyInfo bob = Util.Register(cv("phone", "13800000002", "password", "secret", "nickname", "Bob", "sex", 1), app);
        System.out.println("registered: uid " + bob.getUid() + ", " + bob.getNickname());
        MyInfo login = Util.Login(cv("phone", "13800000001", "password", "secret"), app);
        System.out.println("logged in: status " + login.getStatus() + ", uid " + login.getUid());
        Invitation inv = Util.releaseInv_x(cv("uid", ann.getUid(), "content", "Coffee on Saturday?"));
        System.out.println("released: invitation " + inv.getId() + ", " + inv.getContent() + ", " + inv.getTime());
        System.out.println("Bob applies: " + Util.applyInvitation(cv("uid", bob.getUid(), "id", inv.getId())));
        for (Data_Response applicant : Util.getApplyInUsers(cv("id", inv.getId())))
            System.out.println("applicant: uid " + applicant.getUid() + ", " + applicant.getName() + ", " + applicant.getTime());
        stub.stop();
    }
}
