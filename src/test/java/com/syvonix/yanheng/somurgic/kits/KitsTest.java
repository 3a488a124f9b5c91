/*
 * Drives kit binding and sample return against the server's store. A QR code is drawn into a
 * camera preview frame for the scanner, and screens are reached through the mine tab. Some kits
 * are bound directly through the app's API with an observer that keeps the answer, so a test can
 * start at the kit's detail. One test swaps RxJava's IO scheduler to hold requests back and
 * releases them later. Another checks the pickup time list alone, with no screens.
 */
package com.syvonix.yanheng.somurgic.kits;

import android.app.Activity;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.AppTestBase;
import com.syvonix.yanheng.somurgic.api.bean.BoundSample;
import com.syvonix.yanheng.somurgic.api.bean.SendTimeDay;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.BindSuccessfulActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.CollectorInfoActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.TreeCollectorActivity;
import com.syvonix.yanheng.somurgic.ui.address.bean.BaseBeanAddress;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.BindCollectorAddPersonActivity;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.BindCollectorAffirmNameActivity;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.BindCollectorInspectorActivity;
import com.syvonix.yanheng.somurgic.ui.mailself.SelfMailingActivity;
import com.syvonix.yanheng.somurgic.ui.subscribe.SubscribeReturnActivity;
import com.syvonix.yanheng.somurgic.ui.subscribe.SubscribeSuccessActivity;
import com.syvonix.yanheng.somurgic.utils.SendTimeController;
import com.syvonix.yanheng.somurgic.zxing.activity.ScanQRCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.GeneRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a kit, my kits and returning a sample, against the backend replacement. */
public class KitsTest extends AppTestBase {

    /**
     * Registers a camera before each test so the scanner screen finds one to open.
     */
    @Before
    public void aCamera() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    }

    /** Taps the mine tab's "我的采集器" once the member's data has arrived. */
    private static Activity myCollector(Activity main) throws Exception {
        // The sign-in text appears once the member's data has come, and only then is the entry
        // tapped. It opens the scanner when the member has no kit and the kit list when one is
        // bound.
        waitText(main, "签到+5");
        tapText(main, "我的采集器");
        return next(main);
    }

    /** The camera shows the QR code of the text: one preview frame (NV21, luminance first). */
    private static void showCode(Activity scanner, String text) throws Exception {
        // The scanner's own camera object, read from its "camera" field, gives the preview size
        // the frame must match.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is a square as wide as the preview is high, so it fits the frame's height.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        // An NV21 frame is a full-size luminance plane followed by half as many bytes of colour;
        // for a 640x480 preview that is 460800 bytes, and left is (640-480)/2 = 80.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 0xFF everywhere makes the luminance white; dark modules are then set to 0 in the
        // luminance plane only.
        Arrays.fill(frame, (byte) 0xFF);
        int left = (size.width - code.getWidth()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Row y starts at y times the width in the luminance plane, shifted right by
                    // left to centre the code.
                    frame[y * size.width + left + x] = 0;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** Opens the field's picker and confirms the choice it shows first (or the one set). */
    private static void choose(Activity screen, int field) {
        tap(screen, field);
        pick(lastDialog());
    }

    /** Hears one answer of the app's request. */
    private static final class Answer<T> implements Observer<T> {
        /**
         * volatile because onNext may run on another thread while the test polls the value.
         * onError is empty, so a failed request leaves the value null and the condition waiting on
         * it never becomes true.
         */
        volatile T value;

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(T value) {
            this.value = value;
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }

    /** A kit bound as the binding screens bind it (the app's own request). */
    private static void bound(Store.Member member, String sn, String name) throws Exception {
        Answer<BoundSample> answer = new Answer<>();
        // The name is split as its first character for the surname and the rest for the given
        // name, so "李雷" gives "李" and "雷".
        APIManager.getApiManagerInstance().boundSample2(answer, sn, member.member_id, 1, "1988-03-02", name,
                name.substring(0, 1), name.substring(1), "上海市", "我自己", "n", null, "汉族");
        waitFor(() -> answer.value != null && answer.value.getStatus() == 200);
    }

    /** The kit's detail, from the mine tab's "我的采集器" list. */
    private static Activity kitDetail(Store.Member member, String sn) throws Exception {
        bound(member, sn, "李雷");
        // With a kit bound, the collector entry opens the kit list rather than the scanner.
        Activity list = myCollector(mainScreen(R.id.layout_bottom_fiveth));
        assertTrue(list instanceof TreeCollectorActivity);
        tapText(list, "样本编码：" + sn);
        Activity detail = next(list);
        assertTrue(detail instanceof CollectorInfoActivity);
        // A newly bound kit waits to be sent back, so its detail shows "待回寄".
        waitText(detail, "待回寄");
        return detail;
    }

    /**
     * Searches the member's bound samples for the code, returning null when none matches.
     */
    private static GeneRoutes.Sample sample(Store.Member member, String sn) {
        for (GeneRoutes.Sample s : GeneRoutes.boundSamples(server.store, member.member_id)) {
            if (s.sample_sn.equals(sn)) {
                return s;
            }
        }
        return null;
    }

    @Test
    public void scannedKitIsBoundToANewPersonAndBindsOnce() throws Exception {
        Store.Member member = member("13600010001");
        Activity main = mainScreen(R.id.layout_bottom_fiveth);
        Activity scanner = myCollector(main);
        // No kit is bound yet, so the entry opens the scanner.
        assertTrue(scanner instanceof ScanQRCodeActivity);
        showCode(scanner, "12-3456-7890-1234");
        Activity persons = nextScreen(scanner);
        assertTrue(persons instanceof BindCollectorInspectorActivity);
        waitText(persons, "还没有受检人，请先添加");

        tapText(persons, "+ 添加受检人");
        Activity person = next(persons);
        assertTrue(person instanceof BindCollectorAddPersonActivity);
        type(person, R.id.bind_collector_name, "王小明");
        choose(person, R.id.bind_collector_sex);
        choose(person, R.id.bind_collector_birth);
        tap(person, R.id.bind_collector_family);
        // The family field is picked at position 3, which the check below expects to be "爸爸".
        pick(lastDialog(), 3);
        choose(person, R.id.bind_collector_ancestral);
        choose(person, R.id.bind_collector_nation_tv);
        assertEquals(Arrays.asList("男", "1990-06-15", "爸爸", "北京市", "汉族"), Arrays.asList(
                text(person, R.id.bind_collector_sex), text(person, R.id.bind_collector_birth), text(person, R.id.bind_collector_family),
                text(person, R.id.bind_collector_ancestral), text(person, R.id.bind_collector_nation_tv)));
        tap(person, R.id.bind_collector_add_people_next);
        Activity surname = next(person);
        assertTrue(surname instanceof BindCollectorAffirmNameActivity);
        // The surname screen proposes the first character of the name typed, "王".
        waitFor(() -> "王".equals(text(surname, R.id.bind_collector_family_name)));
        tap(surname, R.id.bind_collector_family_ok);
        Activity success = nextScreen(surname);
        assertTrue(success instanceof BindSuccessfulActivity);
        assertTrue(visibleTexts(success).contains("绑定成功"));
        GeneRoutes.Sample sample = sample(member, "12-3456-7890-1234");
        assertEquals("王小明", sample.name);
        assertEquals("gene", sample.kind);
        // Binding gives the member 50 points.
        assertEquals(50, member.points);

        Activity again = myCollector(main);
        showCode(again, "12-3456-7890-1234");
        // Scanning the same code again is refused with a toast, and the member still has one
        // sample.
        waitFor(() -> "该样本已被绑定，请勿重复绑定".equals(lastToast()));
        assertEquals(1, GeneRoutes.boundSamples(server.store, member.member_id).size());
    }

    @Test
    public void myKitShowsItsDetail() throws Exception {
        Store.Member member = member("13600010002");
        Activity detail = kitDetail(member, "12-3456-7890-1235");
        List<String> shown = visibleTexts(detail);
        // "已授权0人" shows that nobody has been given access yet.
        assertTrue(shown.containsAll(Arrays.asList("李雷", "我自己", "12-3456-7890-1235", "全基因组检测", "李", "男", "1988-03-02", "上海市", "汉族", "已授权0人", "预约回寄")));
    }

    @Test
    public void sampleReturnIsBookedCancelledAndSelfMailed() throws Exception {
        Store.Member member = member("13600010003");
        Activity detail = kitDetail(member, "31-0000-0000-0001");
        Answer<BaseBeanAddress> address = new Answer<>();
        // The address is added through the API before booking, so the booking screen shows it as
        // the pickup address.
        APIManager.getApiManagerInstance().newAddressSerVice(address, "张江路1号", 310100, member.member_id, "13600010003", "李雷", 310000);
        waitFor(() -> address.value != null);

        tap(detail, R.id.btn_report);
        Activity booking = next(detail);
        assertTrue(booking instanceof SubscribeReturnActivity);
        waitText(booking, "收件人：样本接收组");
        assertTrue(visibleTexts(booking).contains("上海市上海市张江路1号"));
        choose(booking, R.id.foot_select_time);
        tap(booking, R.id.subscribe_return_tv);
        Activity booked = nextScreen(booking);
        assertTrue(booked instanceof SubscribeSuccessActivity);
        waitText(booked, "预约成功");
        assertTrue(visibleTexts(booked).contains("快递单号：SF1000000001"));
        // A booked pickup sets the sample's express_state to 2.
        assertEquals(2, sample(member, "31-0000-0000-0001").express_state);

        tapText(booked, "取消预约");
        // The cancel asks for confirmation in a dialog, and "确认" is tapped in its window.
        tapText(lastDialog().getWindow().getDecorView(), "确认");
        waitFor(() -> "取消快递预约成功".equals(lastToast()));
        started(booked, SyvonixActivity.class);
        // Cancelling returns to the app's main activity and sets express_state back to 0.
        assertEquals(0, sample(member, "31-0000-0000-0001").express_state);

        tap(detail, R.id.already_send);
        Activity self = next(detail);
        assertTrue(self instanceof SelfMailingActivity);
        // The courier list has come once "顺丰速运" shows, so the company is set before the number is
        // sent.
        waitText(self, "顺丰速运");
        type(self, R.id.et_mailing_number, "SF9876543210");
        tap(self, R.id.btn_commit_sure);
        Activity state = nextScreen(self);
        assertTrue(state instanceof SubscribeSuccessActivity);
        waitText(state, "运输中");
        assertTrue(visibleTexts(state).contains("已通过顺丰速运自行寄出"));
        // The detail screen behind updates to "回寄中", and express_state is 2 again.
        waitText(detail, "回寄中");
        assertEquals(2, sample(member, "31-0000-0000-0001").express_state);
    }

    /** The pickup times offered for 明天 fall on tomorrow's date, from 9:00. */
    @Test
    public void tomorrowsPickupTimesFallOnTomorrow() {
        List<SendTimeDay> days = SendTimeController.makeTimeList();
        // The second-to-last day of the list is the one labelled "明天".
        SendTimeDay tomorrow = days.get(days.size() - 2);
        assertEquals("明天", tomorrow.getPickerViewText());
        Calendar slot = Calendar.getInstance();
        slot.setTimeInMillis(tomorrow.getSendTimeDetailList().get(0).getTimeLong());
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_MONTH, 1);
        // Comparing day of year checks that the first slot falls on tomorrow's date, at hour 9.
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), slot.get(Calendar.DAY_OF_YEAR));
        assertEquals(9, slot.get(Calendar.HOUR_OF_DAY));
    }

    /** Self-mailing: a tracking number sent before the courier list has come says 请选择快递公司, and the list then comes. */
    @Test
    public void selfMailingBeforeTheCourierListAsksForACompany() throws Exception {
        Store.Member member = member("13600010005");
        Activity detail = kitDetail(member, "12-3456-7890-1236");
        // From here on IO work is queued on this scheduler and does not run, so the courier list
        // request is held back.
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(io -> held);
        tap(detail, R.id.already_send);
        Activity self = next(detail);
        assertTrue(self instanceof SelfMailingActivity);
        type(self, R.id.et_mailing_number, "SF9876543210");
        tap(self, R.id.btn_commit_sure);
        // Sent with no courier list, the number is refused with "请选择快递公司", and the screen stays
        // open.
        assertEquals("请选择快递公司", lastToast());
        assertFalse(self.isFinishing());

        // Removing the handler only affects work scheduled later; triggerActions then runs the
        // held request, and the courier list appears.
        RxJavaPlugins.setIoSchedulerHandler(null);
        held.triggerActions();
        waitText(self, "顺丰速运");
    }
}
