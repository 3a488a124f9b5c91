/*
 * Builds and shows one modal authorization dialog per pending request returned by the server, and
 * sends the user's grant or refusal back to the server. showAuthorityDialog reads the stored phone
 * and starts getMySampleList. That method builds an AuthorityDialog for each entry that has
 * samples, calls initView, shows it and fills the adapter. Button handlers call
 * agreebuildRelation, which posts the choice and closes the dialog. The static gettingData flag
 * blocks a second fetch while one is pending. The static authorityDialogList tracks every dialog
 * currently built and not yet closed.
 */
package com.syvonix.yanheng.somurgic.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.ListViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.AgreebuildRelation;
import com.syvonix.yanheng.somurgic.api.bean.SelectMySampleList;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AuthorityDialog {
    /**
     * Set true before the sample list request and reset when that request ends or when any dialog
     * answers, so repeated calls to showAuthorityDialog start only one fetch at a time.
     */
    private static boolean gettingData = false;
    private Dialog mDialog;
    private Context mContext;
    /**
     * Shared by all instances: initView adds each dialog, and the dismiss listener or a server
     * reply removes it; it is cleared whenever a new fetch starts.
     */
    public static List<Dialog> authorityDialogList = new ArrayList<>();

    private AppCompatButton backBtn;
    private AppCompatButton leftBtn;

    private AppCompatTextView proposerTv;
    private AppCompatTextView respondent1Tv;
    private AppCompatTextView respondent2Tv;
    private ListViewCompat genelistview;

    private AuthorityDialogAdapter mAuthorityDialogAdapter;
    private AppCompatButton rightBtn;

    private final int AGREE_RELATION = 1;
    private final int DISAGREE_RELATION = 2;
    /**
     * The request entry this dialog answers; it supplies the proposer text, the sample name, the
     * tree id and the request id sent back to the server.
     */
    private SelectMySampleList.DataBean mAuthorityInfo;
    /**
     * The entry's selectable samples, shared by reference with the adapter, so setChecked on an
     * element changes what the list shows after notifyDataSetChanged.
     */
    private List<SelectMySampleList.DataBean2> geneReporterList;

    public AuthorityDialog(@NonNull Context context) {
        this.mContext = context;
    }


    /**
     * Does nothing when no phone is stored or a fetch is already running; otherwise it empties the
     * dialog list and requests the pending entries for that phone.
     */
    public static void showAuthorityDialog(@NonNull Context context) {
        String phone = App.getApp().getSharedPreferences().getString("phone", "");
        if (!TextUtils.isEmpty(phone) && !gettingData) {
            if (authorityDialogList == null) {
                authorityDialogList = new ArrayList<>();
            } else {
                authorityDialogList.clear();
            }
            gettingData = true;
            getMySampleList(context, phone);
        }
    }


    /**
     * Must run before mDialog, genelistview or mAuthorityDialogAdapter are used, since all three
     * are created here; the null check makes a second call a no-op.
     */
    private void initView() {
        if (mDialog == null) {
            mAuthorityDialogAdapter = new AuthorityDialogAdapter(mContext);
            mDialog = new Dialog(mContext, R.style.cancel_dialog);
            mDialog.setContentView(R.layout.dialog_authority);
            backBtn = mDialog.findViewById(R.id.back_button_authoritydialog);
            proposerTv = mDialog.findViewById(R.id.proposer_textview_authoritydialog);

            // Shows the member name, or the mobile when the name is empty, followed by the shared
            // sample name in parentheses if one exists; for example mobile "X" with share name "Y"
            // gives "X(Y)".
            if (TextUtils.isEmpty(mAuthorityInfo.getMember_name())) {
                if (!TextUtils.isEmpty(mAuthorityInfo.getShare_sample_name())) {
                    proposerTv.setText(mAuthorityInfo.getMobile() + "(" + mAuthorityInfo.getShare_sample_name() + ")");
                } else {
                    proposerTv.setText(mAuthorityInfo.getMobile());
                }
            } else {
                if (!TextUtils.isEmpty(mAuthorityInfo.getShare_sample_name())) {
                    proposerTv.setText(mAuthorityInfo.getMember_name() + "(" + mAuthorityInfo.getShare_sample_name() + ")");
                } else {
                    proposerTv.setText(mAuthorityInfo.getMember_name());
                }
            }

            respondent1Tv = mDialog.findViewById(R.id.respondent1_textview_authoritydialog);
            respondent2Tv = mDialog.findViewById(R.id.respondent2_textview_authoritydialog);
            // The sample name is left as plain text, and the grey font span after it is rendered
            // by Html.fromHtml.
            String respondent1TvText = mAuthorityInfo.getSample_name() + "<font color=\"#4A4A4A\" >的基因报告查看授权</font>";//使用色值
            respondent1Tv.setText(Html.fromHtml(respondent1TvText));
            respondent2Tv.setText(mAuthorityInfo.getSample_name());

            leftBtn = mDialog.findViewById(R.id.left_button_authoritydialog);
            genelistview = mDialog.findViewById(R.id.generepoter_listview_authoritydialog);
            genelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    if (FastClickUtils.isNotFastClick()) {
                        // Unchecks every sample, then checks the tapped one, so at most one sample
                        // is selected at a time; rows the adapter reports as disabled do not reach
                        // this listener.
                        for (int j = 0; j < geneReporterList.size(); j++) {
                            geneReporterList.get(j).setChecked(false);
                        }
                        geneReporterList.get(position).setChecked(true);
                        mAuthorityDialogAdapter.notifyDataSetChanged();
                    } else {
                        return;
                    }
                }
            });
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtils.isNotFastClick()) {
                        ZhugeUtils.count("APP-家庭树-授权弹窗-X键-计数");
                        // The close button sends the same refusal as the left button; the index 0
                        // is ignored for a refusal.
                        agreebuildRelation(0, DISAGREE_RELATION);
                    } else {
                        return;
                    }

                }
            });
            leftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtils.isNotFastClick()) {
                        ZhugeUtils.count("APP-家庭树-授权弹窗-BUTTON拒绝授权-计数");
                        agreebuildRelation(0, DISAGREE_RELATION);
                    } else {
                        return;
                    }

                }
            });

            rightBtn = mDialog.findViewById(R.id.right_button_authoritydialog);
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtils.isNotFastClick()) {
                        ZhugeUtils.count("APP-家庭树-授权弹窗-BUTTON确认授权-计数");
                        // Grants access with the first checked sample only; if nothing is checked,
                        // a toast asks for a selection and no request is sent.
                        for (int i = 0; i < geneReporterList.size(); i++) {
                            if (geneReporterList.get(i).isChecked()) {
                                agreebuildRelation(i, AGREE_RELATION);
                                return;
                            }
                        }
                        Toast.makeText(mContext, "请至少选择一个基因报告", Toast.LENGTH_LONG).show();
                    } else {
                        return;
                    }

                }
            });
            // Turning off outside-touch and back-key cancel forces the user to answer with one of
            // the three buttons.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            authorityDialogList.add(mDialog);
            // Keeps authorityDialogList in step when the dialog closes by any path, including
            // cancel().
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (authorityDialogList.contains(mDialog)) {
                        authorityDialogList.remove(mDialog);
                    }
                }
            });
        }

    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public void setCancelable(boolean flag) {
        if (mDialog != null) {
            mDialog.setCancelable(flag);
        }
    }

    /**
     * sid is an index into geneReporterList and is read only for a grant; for example, a grant
     * with sid 2 sends the id and name of the third sample.
     */
    private void agreebuildRelation(int sid, int agreetype) {
        // Cleared here as well as in the fetch callbacks, so answering a dialog always leaves
        // showAuthorityDialog free to fetch again.
        gettingData = false;
        int sampleid = 0;
        int sampletreeid = mAuthorityInfo.getSample_tree_id();
        String samplename;
        if (agreetype == AGREE_RELATION) {
            sampleid = geneReporterList.get(sid).getSample_id();
            samplename = geneReporterList.get(sid).getName();
        } else {//agreetype == DISAGREE_RELATION的时候 ，样本id传0 ,样本别名为自己的样本名
            samplename = mAuthorityInfo.getSample_name();
        }
        APIManager.getApiManagerInstance().agreebuildRelation(new Observer<AgreebuildRelation>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull AgreebuildRelation agreebuildRelation) {
                // Status 200 shows a success toast that depends on the action, 201 shows the
                // server's message, and any other status shows nothing; in every case the dialog
                // is removed from the list and closed.
                if (agreebuildRelation.getStatus() == 200) {
                    if (agreetype == AGREE_RELATION) {
                        Toast.makeText(mContext, "授权成功", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mContext, "拒绝成功", Toast.LENGTH_LONG).show();
                    }
                } else if (agreebuildRelation.getStatus() == 201) {
                    Toast.makeText(mContext, agreebuildRelation.getMsg().toString(), Toast.LENGTH_LONG).show();
                }
                if (authorityDialogList.contains(mDialog)) {
                    authorityDialogList.remove(mDialog);
                }
                mDialog.cancel();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // A failed request shows a network error toast and still closes the dialog, so the
                // user must reopen the flow to try again.
                Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
                if (authorityDialogList.contains(mDialog)) {
                    authorityDialogList.remove(mDialog);
                }
                mDialog.cancel();
            }

            @Override
            public void onComplete() {
                mDialog.cancel();
            }
        }, mAuthorityInfo.getId(), sampleid, sampletreeid, samplename, agreetype);
    }

    /**
     * Builds one dialog for each entry whose sample list is non-empty, so several dialogs can be
     * stacked on screen at once; a non-200 status or an empty list shows none.
     */
    private static void getMySampleList(Context context, String phone) {
        APIManager.getApiManagerInstance().getMySampleList(new Observer<SelectMySampleList>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull SelectMySampleList selectMySampleList) {
                if (selectMySampleList.getStatus() == 200) {
                    if (selectMySampleList.getData() != null && selectMySampleList.getData().size() > 0) {
                        for (int i = 0; i < selectMySampleList.getData().size(); i++) {
                            if (selectMySampleList.getData().get(i).getSamples() != null && selectMySampleList.getData().get(i).getSamples().size() > 0) {
                                AuthorityDialog authorityDialog = new AuthorityDialog(context);
                                authorityDialog.mAuthorityInfo = selectMySampleList.getData().get(i);
                                authorityDialog.geneReporterList = selectMySampleList.getData().get(i).getSamples();
                                // Preselects the first sample whose enable value is 0, so the
                                // confirm button works without a tap; if every sample has a
                                // nonzero enable value, none is checked.
                                for (int j = 0; j < authorityDialog.geneReporterList.size(); j++) {
                                    if (authorityDialog.geneReporterList.get(j).getEnable() == 0) {
                                        authorityDialog.geneReporterList.get(j).setChecked(true);
                                        break;
                                    }
                                }

                                // initView has to come first, because show() and setAdapter read
                                // the mDialog and genelistview it creates.
                                authorityDialog.initView();
                                authorityDialog.mDialog.show();

                                authorityDialog.genelistview.setAdapter(authorityDialog.mAuthorityDialogAdapter);
                                // setData appends, so the adapter is cleared first to hold exactly
                                // this entry's samples.
                                authorityDialog.mAuthorityDialogAdapter.clear();
                                authorityDialog.mAuthorityDialogAdapter.setData(authorityDialog.geneReporterList);
                            }
                        }
                    }

                }
                // Reset in onNext and in both terminal callbacks, so the flag is released
                // whichever of them runs.
                gettingData = false;
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                gettingData = false;
            }

            @Override
            public void onComplete() {
                gettingData = false;
            }
        }, phone);
    }

}
