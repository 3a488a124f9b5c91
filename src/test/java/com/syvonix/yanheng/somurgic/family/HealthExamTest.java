/*
 * Walks the health-exam features reached from the gene tab: the health report screen and its
 * questionnaire, the list of exam records, entering a new record with a photo picked from the
 * gallery, and the report web pages. A Gallery content provider registered under the media
 * authority answers the app's image queries with the rows the test inserts. healthTool and
 * pickFromGallery are shared steps, and the records and consent the app sends are checked in the
 * stub server's store. One test routes Rx computation work to a TestScheduler to move past a timed
 * wait, and resets the handler in finally.
 */
package com.syvonix.yanheng.somurgic.family;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.syvonix.yanheng.somurgic.AppTestBase;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.imagepicker.activity.PreViewImageActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam.AddReportPhotoActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam.ExamReportListActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam.HealthExamWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam.HealthReportWebViewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam.QuestionNaireWebviewActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam.SpecialistWebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.FamilyRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The health report, entering a health-exam record with photos from the gallery, and its report page. */
public class HealthExamTest extends AppTestBase {

    /** The device's media store, holding the images inserted into it. */
    public static class Gallery extends ContentProvider {
        /**
         * Holds each inserted row in order; a row's position plus one is the id put on the URI
         * returned for it.
         */
        private final List<ContentValues> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            images.add(values);
            // The first insert returns the given URI with "/1" appended, the second with "/2", and
            // so on.
            return Uri.withAppendedPath(uri, String.valueOf(images.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every stored row is returned whatever the selection, arguments or order. Each
            // requested column is filled from the row's value of that name, or null if the row has
            // none.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues image : images) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = image.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is ever removed or changed: delete and update both report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The gene tab's "体检报告" tool. */
    private static View healthTool(Activity main) throws Exception {
        // The tool's text view is found first; its parents are then walked up to the view with id
        // lv_tool_main, so the tap lands on that row. Such an ancestor must exist for the loop to
        // end.
        tap(main, R.id.layout_bottom_second);
        waitText(main, "体检报告");
        View tool = withText(main.getWindow().getDecorView(), "体检报告");
        while (tool.getId() != R.id.lv_tool_main) {
            tool = (View) tool.getParent();
        }
        return tool;
    }

    /** The device's gallery holds one photo; it is picked on the photo screen. */
    private static GridView pickFromGallery(Activity photos) throws Exception {
        // A small file is written to the app's cache so that the gallery row's DATA path points to
        // a real file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "exam-page1.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // Registers Gallery under "media", the authority of MediaStore URIs, so the insert below
        // and the picker's queries reach it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, photo.getAbsolutePath());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, photo.getName());
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        row.put(MediaStore.Images.Media.DATE_ADDED, 1700000000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // Read access to storage is granted before the picker opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        GridView grid = photos.findViewById(R.id.images_gridview_activity_addphoto);
        // Clicks the grid's last cell and then the photo option to open the gallery picker.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        tap(photos, R.id.photo_relativelayout_activity_add_report_photo);
        Activity picker = next(photos);
        RecyclerView cells = picker.findViewById(R.id.photos_recyclerview_gallery_pick);
        // The picker's list is laid out only after the main looper runs, so the looper is idled
        // before the first cell's holder is looked up.
        ShadowLooper.idleMainLooper();
        tap(cells.findViewHolderForAdapterPosition(0).itemView);
        tap(picker, R.id.finish_textview_gallery_pick);
        // Finishing the picker hands the chosen photo back to the photo screen, whose grid then
        // gains a cell.
        assertTrue(picker.isFinishing());
        return grid;
    }

    @Test
    public void examRecordWithGalleryPhotosIsListedAndOpensItsReport() throws Exception {
        Store.Member me = member("13977770021");
        // Birthday and sex are set before the main screen loads, so the exam form can prefill
        // them; sex 1 appears as "男" below.
        me.birthday = "1990-05-01";
        me.sex = 1;
        Activity main = mainScreen();
        tap(healthTool(main));
        Activity report = nextScreen(main);
        // The status is loaded from the server, so the test polls until it reads "未完成" for a
        // member with no exam records.
        waitFor(() -> "未完成".equals(text(report, R.id.status_textview_activity_health_report)));
        tap(report, R.id.assess_textview_activity_health_report);
        Activity question = next(report);
        assertTrue(question instanceof QuestionNaireWebviewActivity);
        assertTrue(loadedUrl(question, R.id.activity_webView_question_naire)
                .endsWith("question.html?member_id=" + me.member_id));

        tap(report, R.id.my_reports_button_activity_health_report);
        Activity list = next(report);
        waitText(list, "暂无体检报告");
        tap(list, R.id.add_button_examreportlist);
        Activity info = next(list);
        waitFor(() -> "测试用户".equals(text(info, R.id.name_edittext_activity_inputexaminfo)));
        assertEquals("男", text(info, R.id.sex_textview_activity_inputexaminfo));
        tap(info, R.id.examaddress_relativelayout_activity_inputexaminfo);
        // Chooses the second exam address in the picker dialog, and the form then shows its name.
        pick(lastDialog(), 1);
        assertEquals("示例健康体检中心（西城分院）", text(info, R.id.examaddress_textview_activity_inputexaminfo));
        tap(info, R.id.examtime_relativelayout_activity_inputexaminfo);
        pick(lastDialog());
        tap(info, R.id.next_button_activity_inputexaminfo);
        Activity add = next(info);
        tap(add, R.id.uploadphoto_textview_addreport);
        Activity photos = next(add);

        GridView grid = pickFromGallery(photos);
        // The one picked photo plus the cell used for adding gives two grid cells.
        assertEquals(2, grid.getAdapter().getCount());

        tap(photos, R.id.finish_textview_activity_addphoto);
        // Finishing asks for confirmation in a dialog; confirming uploads the record and closes
        // the photo, add and info screens.
        tapDialog(R.id.confirm_botton_canceldialog);
        waitFor(() -> "添加成功".equals(lastToast()));
        assertTrue(photos.isFinishing() && add.isFinishing() && info.isFinishing());
        FamilyRoutes.Record record = FamilyRoutes.records(server.store, me.member_id).get(0);
        // The stub store received the record with exactly one photo URL.
        assertEquals(1, record.urls.size());
        waitText(list, "解析中");
        assertTrue(visibleTexts(list).contains("示例健康体检中心（西城分院）"));

        // Once the analysts have read it, the record opens its report page.
        FamilyRoutes.resolveRecord(server.store, me.member_id, record.record_id);
        // Reopening the list reloads it, now showing the resolved record as "解析成功".
        tap(report, R.id.my_reports_button_activity_health_report);
        Activity resolved = next(report);
        waitText(resolved, "解析成功");
        tap(resolved, R.id.mainview_item_reportlist);
        Activity page = next(resolved);
        assertEquals("https://reports.example/app/checklist.html?record_id=" + record.record_id,
                loadedUrl(page, R.id.activity_webView_exam_report));
        // With a record read, the gene tab's tool opens the web report.
        Activity again = mainScreen();
        tap(healthTool(again));
        // Once a record has been read, the same tool starts HealthReportWebViewActivity instead of
        // the report screen used earlier.
        started(again, HealthReportWebViewActivity.class);
    }

    @Test
    public void photoRemovedInPreviewIsNotUploaded() throws Exception {
        member("13977770024");
        Activity main = mainScreen();
        AddReportPhotoActivity.actionAddReportPhotoActivity(main);
        Activity photos = next(main);
        GridView grid = pickFromGallery(photos);
        // One second of scheduled work passes before the photo is tapped for preview.
        elapse(1000);
        grid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult open = shadowOf(photos).getNextStartedActivityForResult();
        // Robolectric does not run the started activity, so the preview is started by hand from
        // the requested intent. Its result is fed back to the photo screen through receiveResult.
        Activity preview = start(PreViewImageActivity.class, open.intent);
        assertEquals("1/1", text(preview, R.id.title_textview_activity_preview));
        tap(preview, R.id.remove_textview_activity_preview);
        shadowOf(photos).receiveResult(open.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertEquals(1, grid.getAdapter().getCount());
        tap(photos, R.id.finish_textview_activity_addphoto);
        // With only the add cell left, finishing shows "请上传图片" and nothing is uploaded.
        assertEquals("请上传图片", lastToast());
    }

    @Test
    public void researchConsentIsAskedBeforeTheHealthReport() throws Exception {
        Store.Member me = member("13977770022");
        // A null consent makes the app ask for it when the health tool is tapped.
        me.researchConsent = null;
        Activity main = mainScreen();
        View tool = healthTool(main);
        TestScheduler clock = new TestScheduler();
        // Timed Rx work on the computation scheduler now runs on this TestScheduler, so advancing
        // it by 9 seconds passes the wait at once. The finally block clears the handler so that
        // later tests get the normal scheduler back.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            tap(tool);
            nextScreen(main);
            Dialog consent = dialogWith(R.id.confirm_button);
            clock.advanceTimeBy(9, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
            tap(consent.findViewById(R.id.confirm_button));
            // Confirming stores "y" as the member's consent in the stub store, and the dialog then
            // closes.
            waitFor(() -> "y".equals(me.researchConsent));
            waitFor(() -> !consent.isShowing());
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void reportPageOpensExamDetailsListAndSpecialist() throws Exception {
        member("13977770023");
        Activity main = mainScreen();
        HealthReportWebViewActivity.actionHealthReportWebViewActivity(main, "https://app.example/mobile/app/healthReport.html?member_id=1");
        Activity page = next(main);
        assertEquals("https://app.example/mobile/app/healthReport.html?member_id=1", loadedUrl(page, R.id.activity_webView_health_report));
        HealthReportWebViewActivity.Js2Android js = bridge(page, R.id.activity_webView_health_report);
        js.goCheckDetail("9");
        // goCheckDetail builds the exam detail URL from record id 9 and passes it as the url
        // extra.
        assertEquals("https://reports.example/app/app/checklist.html?record_id=9", started(page, HealthExamWebViewActivity.class).getStringExtra("url"));
        js.goCheckList();
        started(page, ExamReportListActivity.class);
        js.goService();
        started(page, SpecialistWebviewActivity.class);
        otherSiteOpensInBrowser(page, R.id.activity_webView_health_report);
    }
}
