/*
 * Shows a picture whose path arrives in the "DataImg" intent extra and a four-column grid where
 * the user collects up to nine images. Tapping the add tile opens a two-choice dialog for camera
 * or album; either choice launches the picker grid, capped at the slots still free. Tapping an
 * existing image opens the preview-and-delete screen. onActivityResult appends picker results to
 * the shared selection list, and replaces the list with what the preview returns.
 */
package com.taldania.taldania.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.utils.GlideUtil;
import com.taldania.taldania.utils.imageutil.ImagePickerAdapter;
import com.taldania.taldania.utils.imageutil.SelectDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_personal_home_page)
public class PersonalHomePageActivity extends BaseTwoActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * These view fields are package-private so the generated binder can assign them, and initview
     * uses them right after super.onCreate, so they must be bound by then.
     */
    ImageView headerLeft;
    TextView headerText;
    ImageView headerRight;
    ImageView dataimg;
    /**
     * The remaining picker quota is this value minus the current selection size.
     */
    private int maxImgCount = 9;               //允许选择图片最大数
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * This is the position onItemClick treats as the add tile; any other position is taken as an
     * index into the adapter's images.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    private ImagePickerAdapter adapter;
    /**
     * The adapter is given this same list, and onActivityResult mutates it in place before handing
     * it back through setImages.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header and picture are set up first, then the image grid.
        initview();
        initWidget();
    }

    private void initview() {
        headerText.setText("个人主页");
        headerRight.setVisibility(View.VISIBLE);
        headerRight.setImageDrawable(getResources().getDrawable(R.mipmap.camera));

        Intent intent = getIntent();
        String imgPath = intent.getStringExtra("DataImg");
        getScreenWidth(PersonalHomePageActivity.this);
        GlideUtil.loadImgTwo(dataimg, imgPath);
    }

    private void initWidget() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The list is created before the adapter so both refer to one instance.
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Four columns per row, so nine images fill two full rows and one more.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The dialog is built either way but only shown while the activity is not finishing; it is
     * returned in both cases.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names, true);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case IMAGE_ITEM_ADD:
                List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("相册");
                showDialog((parent, itemView, which, itemId) -> {
                    switch (which) {
                        // Both choices cap the picker at the free slots, e.g. three images already
                        // chosen gives 9 - 3 = 6; this choice also sets TAKE so the grid can open
                        // the camera directly.
                        case 0:
                            //拍照
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent1 = new Intent(PersonalHomePageActivity.this, ImageGridActivity.class);
                            intent1.putExtra("TAKE", true);  //设置是否可以直接调用相机拍照
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;
                        // The album choice opens the same grid without the TAKE extra.
                        case 1:
                            //相册
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(PersonalHomePageActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        default:
                            break;
                    }
                }, names);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview gets the adapter's full list and the tapped index, and it is flagged
                // as opening from existing items.
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    /**
     * Holds the most recent list returned by either the picker or the preview.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code tells a picker result apart from a preview return, and the request code
        // is checked as well before the extras are read.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // Picker results are appended, so successive picks add up in the same list.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);

                    Log.e("wujie",selImageList.get(0).path);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // The preview returns the whole list left after any deletions, so the list is
                    // cleared and refilled rather than appended to.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    /**
     * 獲取屏幕寬度
     */
    public static int getScreenWidth(Context context) {
        // Reads the default display's metrics and returns their width in pixels.
        WindowManager windowManager = ((WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Only the left header view has a case, and it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
        }
    }
}
