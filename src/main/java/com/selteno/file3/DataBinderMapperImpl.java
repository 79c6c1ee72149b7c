package com.selteno.file3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.constants.StringDecoder;

import com.filecleansmart.clearup.R;
import com.selteno.file3.databinding.ActivityAcceleratorUvBindingImpl;
import com.selteno.file3.databinding.ActivityBatteryUvBindingImpl;
import com.selteno.file3.databinding.ActivityCleanUvBindingImpl;
import com.selteno.file3.databinding.ActivityFileCleanUvBindingImpl;
import com.selteno.file3.databinding.ActivityFileListUvBindingImpl;
import com.selteno.file3.databinding.ActivityImageListUvBindingImpl;
import com.selteno.file3.databinding.ActivityLunchUvBindingImpl;
import com.selteno.file3.databinding.ActivityMainBindingImpl;
import com.selteno.file3.databinding.ActivityResultUvBindingImpl;
import com.selteno.file3.databinding.ActivityScanUvBindingImpl;
import com.selteno.file3.databinding.ActivitySettingUvBindingImpl;
import com.selteno.file3.databinding.ActivityWebUvBindingImpl;
import com.selteno.file3.databinding.FragmentMain1BindingImpl;
import com.selteno.file3.databinding.FragmentMain2BindingImpl;
import com.selteno.file3.databinding.ItemAppHeadBindingImpl;
import com.selteno.file3.databinding.ItemAppUvBindingImpl;
import com.selteno.file3.databinding.ItemFileScanResultItemUvBindingImpl;
import com.selteno.file3.databinding.ItemFileScanResultUvBindingImpl;
import com.selteno.file3.databinding.ItemFileUvBindingImpl;
import com.selteno.file3.databinding.ItemImgChildUvBindingImpl;
import com.selteno.file3.databinding.ItemImgParentUvBindingImpl;
import com.selteno.file3.databinding.ItemMainUv2BindingImpl;
import com.selteno.file3.databinding.ItemMainUv3BindingImpl;
import com.selteno.file3.databinding.ItemMainUvBindingImpl;
import com.selteno.file3.databinding.LayoutScanBindingImpl;
import com.selteno.file3.databinding.LayoutScanResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYACCELERATORUV = 1;

  private static final int LAYOUT_ACTIVITYBATTERYUV = 2;

  private static final int LAYOUT_ACTIVITYCLEANUV = 3;

  private static final int LAYOUT_ACTIVITYFILECLEANUV = 4;

  private static final int LAYOUT_ACTIVITYFILELISTUV = 5;

  private static final int LAYOUT_ACTIVITYIMAGELISTUV = 6;

  private static final int LAYOUT_ACTIVITYLUNCHUV = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYRESULTUV = 9;

  private static final int LAYOUT_ACTIVITYSCANUV = 10;

  private static final int LAYOUT_ACTIVITYSETTINGUV = 11;

  private static final int LAYOUT_ACTIVITYWEBUV = 12;

  private static final int LAYOUT_FRAGMENTMAIN1 = 13;

  private static final int LAYOUT_FRAGMENTMAIN2 = 14;

  private static final int LAYOUT_ITEMAPPHEAD = 15;

  private static final int LAYOUT_ITEMAPPUV = 16;

  private static final int LAYOUT_ITEMFILESCANRESULTITEMUV = 17;

  private static final int LAYOUT_ITEMFILESCANRESULTUV = 18;

  private static final int LAYOUT_ITEMFILEUV = 19;

  private static final int LAYOUT_ITEMIMGCHILDUV = 20;

  private static final int LAYOUT_ITEMIMGPARENTUV = 21;

  private static final int LAYOUT_ITEMMAINUV = 22;

  private static final int LAYOUT_ITEMMAINUV2 = 23;

  private static final int LAYOUT_ITEMMAINUV3 = 24;

  private static final int LAYOUT_LAYOUTSCAN = 25;

  private static final int LAYOUT_LAYOUTSCANRESULT = 26;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accelerator_uv, LAYOUT_ACTIVITYACCELERATORUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_uv, LAYOUT_ACTIVITYBATTERYUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clean_uv, LAYOUT_ACTIVITYCLEANUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_clean_uv, LAYOUT_ACTIVITYFILECLEANUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_list_uv, LAYOUT_ACTIVITYFILELISTUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_list_uv, LAYOUT_ACTIVITYIMAGELISTUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lunch_uv, LAYOUT_ACTIVITYLUNCHUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result_uv, LAYOUT_ACTIVITYRESULTUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_uv, LAYOUT_ACTIVITYSCANUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_uv, LAYOUT_ACTIVITYSETTINGUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_uv, LAYOUT_ACTIVITYWEBUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main1, LAYOUT_FRAGMENTMAIN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main2, LAYOUT_FRAGMENTMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_head, LAYOUT_ITEMAPPHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_uv, LAYOUT_ITEMAPPUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_scan_result_item_uv, LAYOUT_ITEMFILESCANRESULTITEMUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_scan_result_uv, LAYOUT_ITEMFILESCANRESULTUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_uv, LAYOUT_ITEMFILEUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img_child_uv, LAYOUT_ITEMIMGCHILDUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img_parent_uv, LAYOUT_ITEMIMGPARENTUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_uv, LAYOUT_ITEMMAINUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_uv2, LAYOUT_ITEMMAINUV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_uv3, LAYOUT_ITEMMAINUV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scan, LAYOUT_LAYOUTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scan_result, LAYOUT_LAYOUTSCANRESULT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCELERATORUV: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ActivityAcceleratorUvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ACTIVITYBATTERYUV: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ActivityBatteryUvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ACTIVITYCLEANUV: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ActivityCleanUvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ACTIVITYFILECLEANUV: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ActivityFileCleanUvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ACTIVITYFILELISTUV: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ActivityFileListUvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ACTIVITYIMAGELISTUV: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ActivityImageListUvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ACTIVITYLUNCHUV: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ActivityLunchUvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ACTIVITYRESULTUV: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ActivityResultUvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ACTIVITYSCANUV: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ActivityScanUvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGUV: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ActivitySettingUvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ACTIVITYWEBUV: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ActivityWebUvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_FRAGMENTMAIN1: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new FragmentMain1BindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_FRAGMENTMAIN2: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new FragmentMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ITEMAPPHEAD: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ItemAppHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ITEMAPPUV: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ItemAppUvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ITEMFILESCANRESULTITEMUV: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ItemFileScanResultItemUvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ITEMFILESCANRESULTUV: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ItemFileScanResultUvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ITEMFILEUV: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ItemFileUvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ITEMIMGCHILDUV: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ItemImgChildUvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ITEMIMGPARENTUV: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ItemImgParentUvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ITEMMAINUV: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ItemMainUvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ITEMMAINUV2: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ItemMainUv2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_ITEMMAINUV3: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new ItemMainUv3BindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_LAYOUTSCAN: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new LayoutScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
        case  LAYOUT_LAYOUTSCANRESULT: {
          if(StringDecoder.decode("", "").equals(tag)) {
            return new LayoutScanResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, StringDecoder.decode("", ""));
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.activity_accelerator_uv);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.activity_battery_uv);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.activity_clean_uv);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.activity_file_clean_uv);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.activity_file_list_uv);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.activity_image_list_uv);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.activity_lunch_uv);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.activity_main);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.activity_result_uv);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.activity_scan_uv);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.activity_setting_uv);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.activity_web_uv);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.fragment_main1);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.fragment_main2);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.item_app_head);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.item_app_uv);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.item_file_scan_result_item_uv);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.item_file_scan_result_uv);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.item_file_uv);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.item_img_child_uv);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.item_img_parent_uv);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.item_main_uv);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.item_main_uv2);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.item_main_uv3);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.layout_scan);
      sKeys.put(StringDecoder.decode("", ""), com.filecleansmart.clearup.R.layout.layout_scan_result);
    }
  }
}
