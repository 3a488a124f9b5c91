/*
 * Lets the user confirm a family name, one step of a collector binding flow, prefilled from the
 * full name held by the hosting BindCollectorSecondStepActivity. Each time the fragment is shown
 * it reads that name and looks for the first surname, in list order, that the name starts with.
 * The surname list is read from the asset namelist.json on a worker thread the first time and is
 * then kept in memory for later shows. A match is written into the text field on the UI thread,
 * and a text watcher switches between two labels depending on whether the field is empty.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvonix.yanheng.somurgic.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BindCollectorThreeFragment extends Fragment{
    private static BindCollectorThreeFragment mBindCollectorThreeFragment;
    Unbinder unbinder;
    private View view;
    private static final String TAG = "FindFragment";
    private Thread threadParseName;
    private String currentName, familyName;
    private List<String> nameList;
    private Context appContext;

    @BindView(R.id.edittext_fcb_three_familyname)
    EditText familynameEdt;
    @BindView(R.id.textview_fcb_three_havefamilyname)
    AppCompatTextView havefamilynameTv;
    @BindView(R.id.textview_fcb_three_nofamilyname)
    AppCompatTextView nofamilynameTv;

    /**
     * One shared instance is built lazily; after clear() the next call creates a fresh one.
     */
    public static BindCollectorThreeFragment getInstance(){
        if (mBindCollectorThreeFragment == null){
            mBindCollectorThreeFragment = new BindCollectorThreeFragment();
        }
        return mBindCollectorThreeFragment;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The application context is what the worker thread later uses to open the asset file.
        appContext = activity.getApplicationContext();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        setConvertView(inflater, container);
        return view;
    }

    private void setConvertView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_collectorbind_three, container, false);
        ButterKnife.bind(this, view);
        familynameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself rather than s: an empty field shows the no-family-name
                // label, and any text shows the other one.
                if (TextUtils.isEmpty(familynameEdt.getText().toString())){
                    havefamilynameTv.setVisibility(View.GONE);
                    nofamilynameTv.setVisibility(View.VISIBLE);
                }
                else {
                    havefamilynameTv.setVisibility(View.VISIBLE);
                    nofamilynameTv.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding resets the match and empties the field, so the next show recomputes the prefill;
        // setText("") also fires the watcher, which shows the no-family-name label.
        if (hidden) {
            familyName = null;
            familynameEdt.setText("");
            return;
        }else {
            // The cast requires the host activity to be BindCollectorSecondStepActivity, or a
            // ClassCastException is thrown.
            currentName = ( (BindCollectorSecondStepActivity)getActivity()).getCurrentName();
            // The first show starts the load, which also does the matching; later shows match
            // against the cached list.
            if (nameList == null || nameList.size() == 0){
                getNameList();
            }else {
                parseFamilyName();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // Loads the surname list from assets once, in the background, and fills in the first surname the current name starts with
    private void getNameList(){
        // Only one loader thread is created per instance; once it exists, later calls start
        // nothing.
        if (threadParseName == null){
            threadParseName = new Thread(new Runnable() {
                @Override
                public void run() {
                    String jsonString = getJson(appContext, "namelist.json");
                    nameList = new ArrayList<>();
                    JSONObject jsonObj;
                    try {
                        jsonObj = new JSONObject(jsonString);
                        JSONArray jsonArray = jsonObj.getJSONArray("RECORDS");
                        for (int i = 0 ; i < jsonArray.length(); i++){
                            JSONObject obj = jsonArray.getJSONObject(i);
                            nameList.add(obj.getString("surname"));
                            // indexOf == 0 means currentName begins with the surname. With
                            // currentName "abc" and records "ab" then "a", "ab" is chosen and the
                            // empty-check then blocks "a". The loop keeps going so the whole list
                            // is cached.
                            if (currentName.indexOf(obj.getString("surname")) == 0 && TextUtils.isEmpty(familyName)){
                                familyName = obj.getString("surname");
                                // This runs on the worker thread; setFamilynameEdt moves the UI
                                // change onto the view's thread.
                                setFamilynameEdt(familyName);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            threadParseName.start();
        }
    }

    private void parseFamilyName(){
        if (nameList == null || nameList.size() == 0){
            return;
        }else {
            for (int i = 0; i < nameList.size(); i ++){
                // Uses the same prefix rule as the loader: the first match in list order wins and
                // the loop stops. With no match, the field keeps its current text, which is empty
                // after a hide.
                if (currentName.indexOf(nameList.get(i)) == 0){
                    familyName = nameList.get(i);
                    setFamilynameEdt(nameList.get(i));
                    break;
                }
            }
        }
    }

    private String getJson(Context mContext, String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = mContext.getAssets();
        // Reads the asset as UTF-8 and joins the lines without breaks. On an IOException it
        // returns whatever was read so far, possibly nothing, and getNameList then catches the
        // resulting JSONException.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName),"utf-8"))) {
            String next = "";
            while ( null != (next = br.readLine()) ) {
                sb.append(next);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    private void setFamilynameEdt(final String familyName){
        // post runs the update on the view's UI thread, so this method can be called from the
        // loader thread.
        familynameEdt.post(new Runnable() {
            @Override
            public void run() {
                familynameEdt.setText(familyName);
                // Puts the cursor after the inserted surname.
                familynameEdt.setSelection(familyName.length());
            }
        });
    }

    public String getFamilyName(){
        // Returns the field's text, so user edits count as well as the automatic prefill.
        return familynameEdt.getText().toString();
    }

    public static void clear(){
        mBindCollectorThreeFragment = null;
    }
}
