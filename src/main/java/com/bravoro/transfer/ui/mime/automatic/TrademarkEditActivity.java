/*
 * Lets the user compose a trademark image on a StickerView: a template passed in the launching
 * Intent seeds one image sticker and up to two centred text stickers, and the user then adds
 * icons, local pictures and text, recolours, fades or outlines the targeted sticker, and picks a
 * background colour or picture. The sticker listener keeps tempSticker pointing at the last added,
 * clicked or double-tapped sticker. Each edit action reads that field, casts it to TextSticker or
 * DrawableSticker and hands it back through replace so the view redraws. Picked pictures return
 * through ActivityResultLaunchers held as fields. Saving captures the sticker view as a JPG,
 * clears the backgrounds, captures again as a PNG, and after a second confirmation inserts the JPG
 * into the media store.
 */
package com.bravoro.transfer.ui.mime.automatic;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Layout;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bravoro.transfer.R;
import com.bravoro.transfer.common.VtbConstants;
import com.bravoro.transfer.databinding.ActivityTrademarkEditBinding;
import com.bravoro.transfer.entitys.IconTitleEntity;
import com.bravoro.transfer.entitys.StickerListEntity;
import com.bravoro.transfer.entitys.TrademarkEntity;
import com.bravoro.transfer.ui.adapter.BgTitleAdapter;
import com.bravoro.transfer.ui.mime.edit.IconSeActivity;
import com.bravoro.transfer.ui.mime.image.ImageListActivity;
import com.bravoro.transfer.utils.VTBStringUtils;
import com.bravoro.transfer.utils.VTBTimeUtils;
import com.bravoro.transfer.widget.pop.PopupWindowManager;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.PopupWindowBase;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.PositionEntity;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>商标设计编辑<p>
 */
public class TrademarkEditActivity extends BaseActivity<ActivityTrademarkEditBinding, BasePresenter> {


    /**
     * Popup helper created in initView; the text input, alpha slider and stroke chooser all report
     * the user's choice through a single onClick(Object) callback, whose argument the caller
     * casts.
     */
    private PopupWindowManager pop;
    /**
     * Target of every edit action. It is set on add, click and double tap and cleared on delete,
     * so it is null until a sticker exists or after the target is deleted; each handler checks for
     * null before casting.
     */
    private Sticker tempSticker;

    private List<StickerListEntity> viewList;
    /**
     * Background entries from VtbConstants. Their assets path doubles as a key: "album" and
     * "color" choose a source on click, and showImage lists every entry's path as an assets
     * folder.
     */
    private List<IconTitleEntity> listBg;
    /**
     * Horizontal adapter over listBg; its item clicks are handled in initBgAdapter.
     */
    private BgTitleAdapter adapterBg;

    /* 背景集合*/
    private Map<String, List<String>> mapPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds activity_trademark_edit; the binding fields used below (sticker, ivBg, the menu
        // tabs and panels, recyclerBg) come from this layout.
        setDataBindingLayout(R.layout.activity_trademark_edit);
    }

    @Override
    public void initView() {
        pop = new PopupWindowManager(mContext);
        // initSticker sets the handles, white background and constraint on the sticker view before
        // show adds the template stickers to it.
        initSticker();

        // The template arrives as the Serializable extra "trademark", and logo and slogan are the
        // texts to place. "drawcble" chooses where the template image is loaded from.
        TrademarkEntity en = (TrademarkEntity) getIntent().getSerializableExtra("trademark");
        String slogan = getIntent().getStringExtra("slogan");
        String logo = getIntent().getStringExtra("logo");
        String drawcble = getIntent().getStringExtra("drawcble");
        // Without a template nothing is pre-placed, but the rest of the editor still works; a null
        // logo or slogan is skipped inside show.
        if (en != null) {
            show(en,drawcble,logo,slogan);
        }
        initBgAdapter();
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        // Every clickable view that the layout wires to the binding's listener variable ends up in
        // onClickCallback.
        binding.setOnClickListener(this::onClickCallback);

        binding.sticker.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {
                Log.e("---------------", "onStickerAdded");
                // A newly added sticker becomes the target, so the next colour, alpha or stroke
                // action applies to what was just placed, for example text added through
                // tv_text_01.
                tempSticker = sticker;
            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                Log.e("---------------", "onStickerClicked");
                tempSticker = sticker;
                stickerIsText();
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.e("---------------", "onStickerDeleted");
                // With the target cleared, later actions skip instead of changing a sticker that
                // is no longer on the view.
                tempSticker = null;
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.e("---------------", "onStickerDragFinished");
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                Log.e("---------------", "onStickerTouchedDown");
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.e("---------------", "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.e("---------------", "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {
                Log.e("---------------", "onDoubleTapped: double tap will be with two click");
                tempSticker = sticker;
                if (tempSticker != null) {
                    if (stickerIsText()) {
                        // Double-tapping a text sticker opens the text popup prefilled with its
                        // current text; for an image sticker the double tap only retargets.
                        pop.showTextInput(binding.sticker, ((TextSticker) tempSticker).getText(), new PopupWindowBase.OnClickListener() {
                            @Override
                            public void onClick(Object bean) {
                                ((TextSticker) tempSticker).setText(bean.toString());
                                ((TextSticker) tempSticker).resizeText();
                                // resizeText recomputes the sticker's bounds for the new text
                                // before replace gives the changed sticker back to the view for
                                // redrawing.
                                binding.sticker.replace(tempSticker);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_save://保存
                // The stickers currently on the view; an empty view only shows a toast and nothing
                // is written.
                List<Sticker> sList = binding.sticker.getStickers();
                if (sList.size() == 0) {
                    ToastUtils.showShort("请先添加图标或文字");
                    return;
                }
                // saveImg runs only at the end of a chain: confirmation, then storage permissions,
                // then VTBEventMgr's eventFinish callback. A refused permission or a cancel ends
                // the chain with no message.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定保存图片", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        XXPermissionManager.requestPermissions(mContext, false, new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean allGranted) {
                                if (allGranted) {
                                    VTBEventMgr.getInstance().statEventCommon(TrademarkEditActivity.this, new VTBEventMgr.EventCallback() {
                                        @Override
                                        public void eventFinish() {
                                            saveImg(sList);
                                        }
                                    });


                                }
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;

            // The three tab buttons share setMenuStatus, which reads the view id again to choose
            // which panel to show.
            case R.id.tv_menu_01://图标
                setMenuStatus(view);
                break;
            case R.id.tv_menu_02://贴纸
                setMenuStatus(view);
                break;
            case R.id.tv_menu_03://背景
                setMenuStatus(view);
                break;
            case R.id.tv_bitmap_01://选择图标
                // IconSeActivity answers with an asset name in the "icon" extra, which the
                // launcher callback turns into a DrawableSticker.
                launcher.launch(new Intent(mContext, IconSeActivity.class));
                break;
            case R.id.tv_bitmap_02://选择本地贴纸
                XXPermissionManager.requestPermissions(TrademarkEditActivity.this, false, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allGranted) {
                        if (allGranted) {
                            Intent intent = new Intent(mContext, ImageListActivity.class);
                            // "max" of 1 limits the picker to one image; launcherImage reads only
                            // the first returned path.
                            intent.putExtra("max", 1);
                            launcherImage.launch(intent);
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

                break;
            case R.id.tv_bitmap_04://颜色
                // The fill colour applies to whichever sticker is targeted: text stickers get a
                // new text colour and image stickers are tinted through tintDrawable.
                new ColorPickerDialog
                        .Builder(this,R.style.MyDialog)
                        .setTitle("填充颜色")
                        .setPreferenceName("MyColorPickerDialog")
                        .setPositiveButton("确定", new ColorEnvelopeListener() {
                            @Override
                            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                                if (tempSticker != null) {
                                    if (stickerIsText()) {
                                        ((TextSticker) tempSticker).setTextColor(envelope.getColor());
                                        binding.sticker.replace(tempSticker);
                                    } else {
                                        // Any target that is not a TextSticker is cast to
                                        // DrawableSticker; its current drawable is wrapped and
                                        // tinted, then set back.
                                        Drawable wrappedDrawable = ((DrawableSticker)tempSticker).getDrawable();
                                        ((DrawableSticker) tempSticker).setDrawable(tintDrawable(wrappedDrawable, envelope.getColor()));
                                        binding.sticker.replace(tempSticker);
                                    }

                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Cancel only closes the dialog and leaves the target unchanged.
                                dialogInterface.dismiss();
                            }
                        })
                        .attachAlphaSlideBar(true)
                        .attachBrightnessSlideBar(true)
                        .setBottomSpace(12)
                        .show();
                break;
            // Both alpha buttons share one popup. Its value is cast to int and passed to setAlpha
            // on the matching sticker type, so the same slider serves text and images.
            case R.id.tv_bitmap_05://透明度
            case R.id.tv_text_04://透明度
                pop.setBitmapAlpha(view, new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object bean) {
                        if (tempSticker != null) {
                            if (stickerIsText()) {
                                ((TextSticker) tempSticker).setAlpha((int) bean);
                            } else {
                                ((DrawableSticker) tempSticker).setAlpha((int) bean);
                            }
                            binding.sticker.replace(tempSticker);
                        }
                    }
                });
                break;


            case R.id.tv_text_01://添加文字
                // Each confirmed input creates a new black, left-aligned TextSticker. resizeText
                // sizes it to its text before it is added, and onStickerAdded then makes it the
                // target.
                pop.showTextInput(view, "", new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object beanText) {
                        TextSticker sticker = new TextSticker(mContext);
                        sticker.setText(beanText.toString());
                        sticker.setTextColor(Color.BLACK);
                        sticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                        sticker.resizeText();

                        binding.sticker.addSticker(sticker);
                    }
                });
                break;
            case R.id.tv_text_03://文字颜色
                // Unlike the fill colour button, this one acts only on text targets; with an image
                // sticker targeted the chosen colour is dropped.
                new ColorPickerDialog
                        .Builder(this,R.style.MyDialog)
                        .setTitle("文字颜色")
                        .setPreferenceName("MyColorPickerDialog")
                        .setPositiveButton("确定", new ColorEnvelopeListener() {
                            @Override
                            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                                if (tempSticker != null && stickerIsText()) {
                                    ((TextSticker) tempSticker).setTextColor(envelope.getColor());
                                    binding.sticker.replace(tempSticker);
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .attachAlphaSlideBar(true)
                        .attachBrightnessSlideBar(true)
                        .setBottomSpace(12)
                        .show();

                break;
            case R.id.tv_text_05://描边
                // The stroke popup returns an Integer index. The values 0, 1 and 2 pass the same
                // number to setStroke2; any other value leaves the stroke unchanged, but the
                // sticker is still resized and redrawn.
                pop.showTextArray(view, new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object bean) {
                        if (tempSticker != null && stickerIsText()) {
                            Integer i = (Integer) bean;
                            if (i == 0) {
                                ((TextSticker) tempSticker).setStroke2(0);
                            } else if (i == 1) {
                                ((TextSticker) tempSticker).setStroke2(1);
                            } else if (i == 2) {
                                ((TextSticker) tempSticker).setStroke2(2);
                            }
                            ((TextSticker) tempSticker).resizeText();
                            binding.sticker.replace(tempSticker);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    private void saveImg(List<Sticker> sList) {
        // Hide the sticker handles before capturing, so the delete, zoom and flip icons do not end
        // up in the saved bitmaps; they are shown again once both are captured.
        binding.sticker.setShowIcons(false);
        // Base folder for this app's files; it is used only to build the path deleted after the
        // second confirmation.
        String file = VtbFileUtil.getBaseFilePath(mContext, getString(R.string.file_name));
        // Names come from the current time as a long, read separately for each file, so the JPG
        // and PNG names can differ when the clock moves between the two calls.
        String JPGName = VTBTimeUtils.currentDateParserLong() + ".jpg";
        // The first capture is taken with the current backgrounds still set and saved as a JPG;
        // its returned path is kept for the media-store insert.
        Bitmap savemap = ImageUtils.view2Bitmap(binding.sticker);
        String JPGPath = VtbFileUtil.saveImageToGalleryJPG(mContext, savemap, getString(R.string.file_name), JPGName, false);

        // Clearing the background view and the sticker view's white background before the second
        // capture makes the PNG, which keeps alpha, hold only the stickers over transparency.
        binding.ivBg.setBackground(null);
        binding.ivBg.setImageBitmap(null);
        binding.sticker.setBackground(null);

        // The second capture, taken after the backgrounds are cleared, is written as a PNG under
        // the same folder name.
        String PNGName = VTBTimeUtils.currentDateParserLong() + ".png";
        savemap = ImageUtils.view2Bitmap(binding.sticker);
        VtbFileUtil.saveImageToGalleryPNG(mContext, savemap, getString(R.string.file_name), PNGName, false);
        // The handles return only after both captures are done.
        binding.sticker.setShowIcons(true);
        // Joins the text of every text sticker in view order; image stickers add nothing. For
        // example, a logo "Acme" and a slogan "Tools" give "AcmeTools", and with no text stickers
        // the name is empty.
        StringBuffer nameInput = new StringBuffer("");
        for (int i = 0; i < sList.size(); i++) {
            if (sList.get(i) instanceof TextSticker) {
                nameInput.append(((TextSticker) sList.get(i)).getText());
            }
        }


        // A second confirmation and permission check follow. On success the file named by the
        // joined text under the base folder is deleted, then the saved JPG is registered with the
        // media store.
        DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定保存图片", new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                XXPermissionManager.requestPermissions(mContext, false, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allGranted) {
                        if (allGranted) {
                            FileUtils.delete(file + "/" + nameInput.toString());
                            try {
                                File jpgFile = new File(JPGPath);
                                // insertImage adds the JPG to the gallery using its file name as
                                // the title; any exception is only printed, and the success toast
                                // is then skipped.
                                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), jpgFile.getAbsolutePath(), jpgFile.getName(), null);
                                ToastUtils.showShort("保存成功");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /* 匹配标签和，logo 、口号*/
    private void show(TrademarkEntity en, String drawcble, String logo, String slogan) {
        // Only the value "assets" loads the template's first image from the assets files. Any
        // other value, including null, resolves the resource name to a drawable id through
        // VTBStringUtils.getResource.
        Drawable d = null;
        if (!StringUtils.isEmpty(drawcble) && "assets".equals(drawcble)) {
            // image_list must hold at least one entry, since every branch below reads index 0.
            d = VTBStringUtils.getDrawableFromAssetsFile(mContext, en.getImage_list().get(0).getResource_name());
        } else {
            d = ContextCompat.getDrawable(this, VTBStringUtils.getResource(mContext, en.getImage_list().get(0).getResource_name()));
        }
        if (d != null) {
            // The first image's box and the template's overall width go into a PositionEntity,
            // which addStickerNewTJQ uses to place the sticker.
            PositionEntity map = new PositionEntity();
            map.setWidth(en.getImage_list().get(0).getWidth());
            map.setHeight(en.getImage_list().get(0).getHeight());
            map.setLeft(en.getImage_list().get(0).getLeft());
            map.setTop(en.getImage_list().get(0).getTop());
            map.setTotalWidth(en.getWidth());
            binding.sticker.addStickerNewTJQ(new DrawableSticker(d), map);
        }
        if (!StringUtils.isEmpty(logo)) {
            PositionEntity map = new PositionEntity();
            // textTag is 1 when the template's first image is exactly 100 wide and 2 otherwise.
            // For example, width 100 gives 1 and width 120 gives 2; addStickerNewTJQ interprets
            // the tag.
            if (en.getImage_list().get(0).getWidth() == 100) {
                map.setTextTag(1);
            } else {
                map.setTextTag(2);
            }
            TextSticker sticker = new TextSticker(this);
            sticker.setText(logo);
            // The logo takes text_list entry 0. Its text_color must be a string Color.parseColor
            // accepts, such as "#RRGGBB", or an IllegalArgumentException is thrown.
            sticker.setTextColor(Color.parseColor(en.getText_list().get(0).getText_color()));
            sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            sticker.resizeText();
            map.setWidth(en.getText_list().get(0).getWidth());
            map.setHeight(en.getText_list().get(0).getHeight());
            map.setLeft(en.getText_list().get(0).getLeft());
            map.setTop(en.getText_list().get(0).getTop());
            map.setTotalWidth(en.getWidth());
            binding.sticker.addStickerNewTJQ(sticker, map);
        }
        if (!StringUtils.isEmpty(slogan)) {
            PositionEntity map = new PositionEntity();
            if (en.getImage_list().get(0).getWidth() == 100) {
                map.setTextTag(1);
            } else {
                map.setTextTag(2);
            }
            TextSticker sticker = new TextSticker(this);
            sticker.setText(slogan);
            // The slogan takes text_list entry 1, so a template used with a slogan needs at least
            // two text entries. Unlike the logo, its text size is capped by the entry's text_size
            // before resizeText.
            sticker.setTextColor(Color.parseColor(en.getText_list().get(1).getText_color()));
            sticker.setMaxTextSize(en.getText_list().get(1).getText_size());
            sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            sticker.resizeText();
            map.setWidth(en.getText_list().get(1).getWidth());
            map.setHeight(en.getText_list().get(1).getHeight());
            map.setLeft(en.getText_list().get(1).getLeft());
            map.setTop(en.getText_list().get(1).getTop());
            map.setTotalWidth(en.getWidth());
            binding.sticker.addStickerNewTJQ(sticker, map);
        }
    }

    /**
     * Tints the given drawable with the given color.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        // wrap returns a drawable that supports tinting on every API level, and setTint uses the
        // default SRC_IN mode, so the shape keeps its alpha while its colours are replaced by the
        // one colour. On newer API levels wrap can return the same instance, so the passed
        // drawable itself may end up tinted.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }


    /* 菜单效果*/
    private void setMenuStatus(View view) {
        // All three tabs are first reset to the unselected colour. The clicked tab is then
        // highlighted and only its panel (llMenu01, hsMenu02 or llMenu03) is shown; an unknown id
        // leaves every tab grey and the panels unchanged.
        binding.tvMenu01.setTextColor(getColor(R.color.color4c8));
        binding.tvMenu02.setTextColor(getColor(R.color.color4c8));
        binding.tvMenu03.setTextColor(getColor(R.color.color4c8));
        switch (view.getId()) {
            case R.id.tv_menu_01:
                binding.tvMenu01.setTextColor(getColor(R.color.color26B));
                binding.llMenu01.setVisibility(View.VISIBLE);
                binding.hsMenu02.setVisibility(View.GONE);
                binding.llMenu03.setVisibility(View.GONE);
                break;
            case R.id.tv_menu_02:
                binding.tvMenu02.setTextColor(getColor(R.color.color26B));
                binding.llMenu01.setVisibility(View.GONE);
                binding.hsMenu02.setVisibility(View.VISIBLE);
                binding.llMenu03.setVisibility(View.GONE);
                break;
            case R.id.tv_menu_03:
                binding.tvMenu03.setTextColor(getColor(R.color.color26B));
                binding.llMenu01.setVisibility(View.GONE);
                binding.hsMenu02.setVisibility(View.GONE);
                binding.llMenu03.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /* 初始化 Sticker*/
    private void initSticker() {
        // Three handles are placed at the corners: delete at top left, zoom at bottom right and
        // flip at top right. Each icon's event object decides what a touch on it does.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.mipmap.ic_42),
                BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.mipmap.ic_41),
                BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp),
                BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());


        // setIcons installs this list as the view's handle set; these are the icons saveImg hides
        // while capturing.
        binding.sticker.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        binding.sticker.setBackgroundColor(Color.WHITE);
        binding.sticker.setLocked(false);
        // The view is unlocked so stickers can be touched and edited, and constrained so dragging
        // keeps them within the view.
        binding.sticker.setConstrained(true);
    }

    /* 判断贴纸是文字*/
    private boolean stickerIsText() {
        // instanceof is false for null, so a null target counts as not text. The callers still
        // check null first, because their else branches cast to DrawableSticker.
        if (tempSticker instanceof TextSticker) {
            return true;
        } else {
            return false;
        }
    }

    /* 初始化 背景列表*/
    private void initBgAdapter() {
        // The same list backs both the adapter and showImage's folder listing, so their positions
        // match.
        listBg = VtbConstants.getBgTitleList();

        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerBg.setLayoutManager(horizontalLayoutManagaer);
        // Adds 10 of padding between items through ItemDecorationPading.
        binding.recyclerBg.addItemDecoration(new ItemDecorationPading(10));
        adapterBg = new BgTitleAdapter(mContext, listBg, R.layout.item_icon_bg);
        binding.recyclerBg.setAdapter(adapterBg);
        adapterBg.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object bean) {
                // "album" opens the picker for one image, with key "cropping", and its result goes
                // to launcherBg. "color" opens a colour picker for ivBg. Clicks on any other entry
                // do nothing here.
                if ("album".equals(listBg.get(position).getAssetsPath())) {
                    XXPermissionManager.requestPermissions(mContext, false, new XXPermissionManager.PermissionListener() {
                        @Override
                        public void requestResult(boolean allGranted) {
                            if (allGranted) {
                                Intent intent = new Intent(mContext, ImageListActivity.class);
                                intent.putExtra("max", 1);
                                intent.putExtra("key", "cropping");
                                // The background picker's result is handled by launcherBg, which
                                // loads the first returned path into ivBg.
                                launcherBg.launch(intent);
                            }
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else if ("color".equals(listBg.get(position).getAssetsPath())) {
                    new ColorPickerDialog
                            .Builder(mContext,R.style.MyDialog)
                            .setTitle("背景颜色")
                            .setPreferenceName("MyColorPickerDialog")
                            .setPositiveButton("确定", new ColorEnvelopeListener() {
                                @Override
                                public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                                    // The image is cleared first so that an earlier picked picture
                                    // does not cover the new background colour.
                                    binding.ivBg.setImageBitmap(null);
                                    binding.ivBg.setBackgroundColor(envelope.getColor());
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .attachAlphaSlideBar(true)
                            .attachBrightnessSlideBar(true)
                            .setBottomSpace(12)
                            .show();
                }
            }
        });
        showImage();
    }


    /* 显示背景图*/
    private void showImage() {
        // The loading dialog stays up until the asset listing arrives on the main thread.
        showLoadingDialog();
        Observable
                .create((ObservableEmitter<Map<String, List<String>>> emitter) -> {
                    // On an io thread, builds a map from each entry's assets path to the files in
                    // that folder, each prefixed with the folder. For example, folder "bg1"
                    // holding "a.png" gives "bg1/a.png".
                    Map<String, List<String>> map = new HashMap<>();
                    for (int i = 0; i < listBg.size(); i++) {
                        String title = listBg.get(i).getAssetsPath();
                        List<String> list = new ArrayList<>();
                        try {
                            String[] strings = mContext.getAssets().list(title);
                            for (String s : strings) {
                                list.add(title + File.separator + s);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        map.put(title, list);
                    }
                    // The whole map is emitted as one item once every entry has been listed.
                    emitter.onNext(map);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, List<String>>>() {
                    @Override
                    public void accept(Map<String, List<String>> map) {
                        hideLoadingDialog();
                        // Stored on the main thread, after the loading dialog is hidden.
                        mapPath = map;
                    }
                });
    }

    /**
     * The launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent data = result.getData();
                // A missing or empty "icon" extra, or an asset that yields no drawable, adds
                // nothing.
                String name = data.getStringExtra("icon");
                if (!StringUtils.isEmpty(name)) {
                    Drawable d = VTBStringUtils.getDrawableFromAssetsFile(mContext, name);
                    if (d != null) {
                        binding.sticker.addSticker(new DrawableSticker(d));
                    }
                }
            }
        }
    });


    private ActivityResultLauncher launcherImage = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent data = result.getData();
                // The picker was asked for one image, so only index 0 of the "image" list is read;
                // a null list adds nothing.
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("image");
                if (stringArrayListExtra != null) {
                    LogUtil.e("----------------", stringArrayListExtra);
                    Drawable d = VTBStringUtils.path2Drawable(mContext, stringArrayListExtra.get(0));
                    if (d != null) {
                        binding.sticker.addSticker(new DrawableSticker(d));
                    }
                }

            }
        }
    });
    /* 选择背景*/
    private ActivityResultLauncher launcherBg = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent data = result.getData();
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("image");
                if (stringArrayListExtra != null) {
                    LogUtil.e("----------------", stringArrayListExtra);
                    // Glide loads the picked path into ivBg asynchronously, replacing any
                    // background colour visible behind it.
                    Glide.with(mContext).load(stringArrayListExtra.get(0)).into(binding.ivBg);
                }

            }
        }
    });

    /**
     * Expects a single path in the "image" string extra, not a list, and adds it as a
     * DrawableSticker when it decodes.
     */
    private ActivityResultLauncher launcherDra = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent data = result.getData();
                String imagePath = data.getStringExtra("image");
                if (!StringUtils.isEmpty(imagePath)) {
                    LogUtil.e("----------------", imagePath);
                    Drawable d = VTBStringUtils.path2Drawable(mContext, imagePath);
                    if (d != null) {
                        binding.sticker.addSticker(new DrawableSticker(d));
                    }
                }
            }
        }
    });

    /* 保存退出 */
    private ActivityResultLauncher launcherSave = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // Finishes the editor only when the result carries key "finish"; other keys, a missing key
        // or a cancelled result keep it open.
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent data = result.getData();
                String key = data.getStringExtra("key");
                if (!StringUtils.isEmpty(key)) {
                    if ("finish".equals(key)) {
                        finish();
                    }
                }
            }
        }
    });


}
