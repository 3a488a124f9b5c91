/*
 * Supplies the cells of an AdapterView: one per report photo, plus one trailing cell that shows an
 * upload placeholder. Each photo cell loads PhotoInfo.path with Glide and overlays a progress
 * cover or a result icon, chosen by the photo's upload status. Tapping the result icon of a photo
 * whose status is 3 calls the registered UploadPhotoInterface with the position and that cell's
 * PhotoHolder, so the listener can change the cell's views directly.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.imagepicker.bean.PhotoInfo;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportPhotoAdapter extends BaseAdapter {
    /**
     * Owned by the adapter: setReportPhotoList copies items into it and clear empties it.
     */
    private List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
    private LayoutInflater mInflater;
    private Context mContext;
    private UploadPhotoInterface mUploadPhotoInterface;

    public UploadPhotoInterface getmUploadPhotoInterface() {
        return mUploadPhotoInterface;
    }

    public void setmUploadPhotoInterface(UploadPhotoInterface mUploadPhotoInterface) {
        this.mUploadPhotoInterface = mUploadPhotoInterface;
    }

    public ReportPhotoAdapter(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    /**
     * Appends rather than replaces: two calls with 2 photos each give 4 photos and 5 cells, so
     * call clear first to replace the list.
     */
    public void setReportPhotoList(List<PhotoInfo> photosParam) {
        photos.addAll(photosParam);
        notifyDataSetChanged();
    }

    public void clear(){
        // After clearing, getCount returns 1, which is just the placeholder cell.
        if(photos != null){
            photos.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // One extra cell for the placeholder: 3 photos give 4 cells, and position 3 is the
        // placeholder.
        return photos.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Callers can't look items up through the adapter; getItem and getItemId return fixed
        // values.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and its holder is set as the tag, so nothing carries
        // over from a recycled view.
        convertView = mInflater.inflate(R.layout.item_add_report_photo, null);
        final PhotoHolder mPhotoHolder = new PhotoHolder(convertView);
        convertView.setTag(mPhotoHolder);
        // position == photos.size() marks the placeholder cell.
        if (position != photos.size()) {
            Glide.with(mContext).load(photos.get(position).path).fitCenter()
                    .into(mPhotoHolder.imageView);
        } else {
            mPhotoHolder.imageView.setImageResource(R.mipmap.uploadphoto);
        }
        // Default icon set before the status branch; the placeholder cell keeps it with the
        // visibility given in the layout.
        mPhotoHolder.resultImg.setImageResource(R.mipmap.upload_fail_new);
        if (position != photos.size()) {
            // Status 1 shows the cover and progress views; 2 shows the success icon and 3 the
            // failure icon; any other value hides the cover, progress bar and icon. progressLayout
            // is only set for status 1, so the other cases keep its inflated visibility.
            if (photos.get(position).getUploadStatus() == 1) {
                mPhotoHolder.coveringLayout.setVisibility(View.VISIBLE);
                mPhotoHolder.progreebar.setVisibility(View.VISIBLE);
                mPhotoHolder.progressLayout.setVisibility(View.VISIBLE);
                mPhotoHolder.resultImg.setVisibility(View.GONE);
            } else if (photos.get(position).getUploadStatus() == 2) {
                mPhotoHolder.coveringLayout.setVisibility(View.GONE);
                mPhotoHolder.progreebar.setVisibility(View.GONE);
                mPhotoHolder.resultImg.setVisibility(View.VISIBLE);
                mPhotoHolder.resultImg.setImageResource(R.mipmap.upload_success);
            } else if (photos.get(position).getUploadStatus() == 3) {
                mPhotoHolder.coveringLayout.setVisibility(View.GONE);
                mPhotoHolder.progreebar.setVisibility(View.GONE);
                mPhotoHolder.resultImg.setVisibility(View.VISIBLE);
                mPhotoHolder.resultImg.setImageResource(R.mipmap.upload_fail_new);
            } else {
                mPhotoHolder.coveringLayout.setVisibility(View.GONE);
                mPhotoHolder.progreebar.setVisibility(View.GONE);
                mPhotoHolder.resultImg.setVisibility(View.GONE);
            }
        }
        mPhotoHolder.resultImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }
                // Status is read when the tap happens, so a status changed after the row was drawn
                // still counts; with no listener set the tap does nothing.
                if (photos.get(position).getUploadStatus() == 3 && mUploadPhotoInterface != null) {
                    mUploadPhotoInterface.reUpload(position, mPhotoHolder);
                }
            }
        });
        return convertView;
    }

    class PhotoHolder {
        AppCompatImageView imageView, resultImg;
        LinearLayout coveringLayout;
        ProgressBar progreebar;
        LinearLayout progressLayout;

        public PhotoHolder(View itemView) {
            imageView = (AppCompatImageView) itemView.findViewById(R.id.image_item_add_report_photo);
            resultImg = (AppCompatImageView) itemView.findViewById(R.id.upload_result_item_add_report_photo);
            coveringLayout = (LinearLayout) itemView.findViewById(R.id.covering_linelayout_add_report_photo);
            progreebar = (ProgressBar) itemView.findViewById(R.id.progressbar_linelayout_add_report_photo);
            progressLayout = (LinearLayout) itemView.findViewById(R.id.progressbarlayout_linelayout_add_report_photo);
        }
    }

    public interface UploadPhotoInterface {
        /**
         * Receives the index into the photo list and the holder of the tapped cell.
         */
        void reUpload(int mposition, PhotoHolder mPhotoHolder);
    }
}
