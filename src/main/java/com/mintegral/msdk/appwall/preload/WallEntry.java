/*
 * Shows an app-wall entry button inside a host container and opens the wall screen when it is
 * tapped. loadEntry reads the app setting's entry show style, then posts message 0 to inflate or
 * attach the entry view and find its image and new-tip views. It reports the show, replays any
 * cached entry JSON as message 1, and requests fresh entry data; that result arrives as message 2
 * and is written back to the same cache key. A click reports the event and posts message 3, which
 * stamps the click time, hides the new-tip area and calls launchWall; launchWall sets the "type"
 * option, and startWallActivity copies the options map into the activity intent. The imageView and
 * newTipArea fields that message 0 sets are read by the later messages, all on the main-looper
 * handler.
 */
package com.mintegral.msdk.appwall.preload;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mintegral.msdk.setting.AppSetting;
import com.mintegral.msdk.base.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class WallEntry {
  static final String TAG = WallEntry.class.getSimpleName();
  /**
   * Held weakly; every use checks both the reference and its referent for null, since the
   * container can be collected while this object lives.
   */
  public WeakReference<ViewGroup> containerRef;
  /**
   * Taken from the "unit_id" option. It is part of both store keys, "entry_<appId>_<unitId>" and
   * "entry_click_time_<appId>_<unitId>"; if the option is absent it stays null and the keys end in
   * "null".
   */
  String unitId;
  /**
   * Caller's option map, used as is: launchWall writes "type" into it and startWallActivity reads
   * it to fill intent extras.
   */
  public Map<String, Object> options;
  /**
   * Null until message 0 runs; messages 1 and 2 put the loaded bitmap into it.
   */
  public ImageView imageView;
  private com.mintegral.msdk.appwall.report.WallReporter reporter;
  /**
   * Reset and looked up again on every message 0, hidden at once, and later shown or hidden only
   * by updateVisibility.
   */
  public ViewGroup newTipArea;
  /**
   * Either supplied through the "wall_entry" option or set by message 0.
   */
  public View entryView;
  private Resources resources;
  WeakReference<Context> contextRef;

  // what: 0 = attach entry view, 1 = show cached entry, 2 = show fetched entry, 3 = entry clicked
  Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public final void handleMessage(Message msg) {
      // Messages come from loadEntry (0, 1, 2) and handleClick (3); being on one looper, messages
      // sent in order are handled in order, so message 0 fills imageView and newTipArea before
      // cached or fetched data uses them.
      switch (msg.what) {
        case 0: {
          // With no supplied view, the SDK layout is inflated into the container. View.inflate
          // with a root attaches the layout and returns the root, so entryView becomes the
          // container itself and the container is left untagged.
          if (entryView == null) {
            if (contextRef != null && contextRef.get() != null && containerRef != null
                && containerRef.get() != null) {
              // Resource ids are looked up by name in the SDK controller's package; getIdentifier
              // returns 0 if the name is not found.
              int entryId = contextRef.get().getResources().getIdentifier(
                  "mintegral_wall_layout_handler_entry",
                  "layout", com.mintegral.msdk.base.controller.SdkController.getInstance().getPackageName());
              entryView = View.inflate(contextRef.get(), entryId, containerRef.get());
            }
          } else {
            // A supplied view with no parent is added to the container. In both supplied-view
            // branches the container is tagged "cs", which makes the lookup below search by tag
            // instead of by resource id.
            if (entryView != null && entryView.getParent() == null) {
              if (containerRef != null && containerRef.get() != null) {
                containerRef.get().addView(entryView);
                containerRef.get().setTag("cs");
              }
            } else {
              if (containerRef != null && containerRef.get() != null) {
                containerRef.get().setTag("cs");
              }
            }
          }
          // Cleared first so an area found on an earlier run is not kept when this lookup finds
          // none.
          newTipArea = null;
          if (containerRef != null && containerRef.get() != null) {
            // a container tagged "cs" holds an entry view supplied by the caller
            if (containerRef.get().getTag() != null && containerRef.get().getTag().toString()
                .equals("cs")) {
              if (entryView != null) {
                // A supplied ImageView is itself the image target and has no new-tip area;
                // otherwise the children tagged "imageview" and "newtip" are used, and either may
                // be absent and stay null.
                if (entryView instanceof ImageView) {
                  imageView = (ImageView) entryView;
                } else {
                  imageView = (ImageView) entryView.findViewWithTag("imageview");
                  newTipArea = (ViewGroup) (entryView.findViewWithTag("newtip"));
                }

              }
            } else {
              // Untagged container means the SDK layout was inflated, so the image, the new-tip
              // icon and the new-tip area are found by resource id name, and the icon gets its
              // drawable here.
              if (contextRef != null && contextRef.get() != null) {
                imageView = (ImageView) (entryView.findViewById(contextRef.get().getResources()
                    .getIdentifier(
                        "mintegral_handle_imageview", "id",
                        com.mintegral.msdk.base.controller.SdkController.getInstance().getPackageName())));
                ((ImageView) entryView.findViewById(
                    contextRef.get().getResources().getIdentifier(
                        "mintegral_handle_newtip_iv", "id",
                        com.mintegral.msdk.base.controller.SdkController.getInstance().getPackageName())))
                    .setImageResource(
                        contextRef.get().getResources().getIdentifier(
                            "mintegral_wall_new_tip",
                            "drawable", com.mintegral.msdk.base.controller.SdkController.getInstance().getPackageName()));
                newTipArea = (ViewGroup) (entryView.findViewById(
                    contextRef.get().getResources().getIdentifier(
                        "mintegral_handle_newtip_area", "id",
                        com.mintegral.msdk.base.controller.SdkController.getInstance().getPackageName())));
              }
            }
          }
          // The tip starts hidden; only updateVisibility, called after entry data arrives, can
          // show it.
          if (newTipArea != null) {
            newTipArea.setVisibility(View.GONE);
          }
        }
        break;
        case 1: {
          try {
            // The cached entry JSON string stored by message 2 on an earlier run; parse failures
            // are caught and printed below.
            String cacheMessage = (String) msg.obj;
            com.mintegral.msdk.appwall.entity.EntryInfo entry =
                com.mintegral.msdk.appwall.entity.EntryInfo.parse(new JSONObject(cacheMessage));
            String imgUrl = entry.getImageUrl();
            if (contextRef != null && contextRef.get() != null) {
              // The image loads asynchronously, and the tip decision waits for a successful load
              // so the tip never appears over an empty image.
              com.mintegral.msdk.base.common.image.ImageLoader.getInstance(contextRef.get())
                  .loadImage(imgUrl, new com.mintegral.msdk.base.common.image.ImageLoadListener() {
                @Override
                public final void onSuccessLoad(Bitmap bitmap, String s) {
                  if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                  }
                  // Same key that message 3 writes; a missing or empty value counts as click time
                  // 0, meaning never clicked.
                  String clickID = "entry_click_time_" + com.mintegral.msdk.base.controller.SdkController.getInstance()
                      .getAppId() + "_"
                      + unitId;
                  String clickStr = com.mintegral.msdk.base.storage.cache.KeyValueStore.getInstance().get(clickID);
                  long entryClickTime = 0;
                  if (!TextUtils.isEmpty(clickStr)) {
                    entryClickTime = Long.parseLong(clickStr);
                  }
                  // Flag and interval come from the parsed entry; see updateVisibility for how
                  // they combine with the click time.
                  updateVisibility(entry.hasNewTip(), newTipArea, entryClickTime, entry.getNewTipInterval());
                }

                @Override
                public final void onFailedLoad(String message, String id) {
                  LogUtil.d(TAG, "load entry error!");
                }
              });
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        break;
        case 2: {
          // The fresh entry response passed by loadEntry's request callback; null is ignored.
          JSONObject resultObject = (JSONObject) msg.obj;
          if (resultObject != null) {
            String cacheID =
                "entry_" + com.mintegral.msdk.base.controller.SdkController.getInstance().getAppId() + "_" + unitId;
            // Stored under the key loadEntry reads, so the next loadEntry can show this data at
            // once as message 1.
            com.mintegral.msdk.base.storage.cache.KeyValueStore.getInstance().put(cacheID, resultObject.toString());
            // optString returns "" when "image" is missing.
            String imgUrl = resultObject.optString("image");
            // If an image is already shown (for example from cache), the tip is updated at once
            // from "rp" and "rpt" rather than after the new image loads; optBoolean defaults to
            // false, which hides the tip, and optLong defaults to 0.
            if (imageView != null && imageView.getDrawable() != null) {
              String clickID = "entry_click_time_" + com.mintegral.msdk.base.controller.SdkController.getInstance().getAppId()
                  + "_"
                  + unitId;
              String clickStr = com.mintegral.msdk.base.storage.cache.KeyValueStore.getInstance().get(clickID);
              long entryClickTime = 0;
              if (!TextUtils.isEmpty(clickStr)) {
                entryClickTime = Long.parseLong(clickStr);
              }
              updateVisibility(resultObject.optBoolean("rp"), newTipArea, entryClickTime,
                  resultObject.optLong("rpt"));
            }
            // The tip is evaluated again after the fresh image is set, so it is applied even when
            // no image was shown before.
            if (contextRef != null && contextRef.get() != null) {
              com.mintegral.msdk.base.common.image.ImageLoader.getInstance(contextRef.get())
                  .loadImage(imgUrl, new com.mintegral.msdk.base.common.image.ImageLoadListener() {
                @Override
                public final void onSuccessLoad(Bitmap bitmap, String s) {
                  if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                  }

                  String clickID = "entry_click_time_" + com.mintegral.msdk.base.controller.SdkController.getInstance()
                      .getAppId() + "_"
                      + unitId;
                  String clickStr = com.mintegral.msdk.base.storage.cache.KeyValueStore.getInstance().get(clickID);
                  long entryClickTime = 0;
                  if (!TextUtils.isEmpty(clickStr)) {
                    entryClickTime = Long.parseLong(clickStr);
                  }
                  updateVisibility(resultObject.optBoolean("rp"), newTipArea, entryClickTime,
                      resultObject.optLong("rpt"));
                }

                @Override
                public final void onFailedLoad(String message, String id) {
                  LogUtil.d(TAG, "load entry error!");
                }
              });
            }
          }
        }
        break;
        case 3: {
          // obj is the view to hide (loadEntry's click listener passes newTipArea) and arg1 is the
          // template passed on to launchWall.
          ViewGroup el = (ViewGroup) msg.obj;
          int style = msg.arg1;
          Long currentTime = System.currentTimeMillis();
          String clickID =
              "entry_click_time_" + com.mintegral.msdk.base.controller.SdkController.getInstance().getAppId() + "_" + unitId;
          // Milliseconds as a string; messages 1 and 2 read it back to keep the tip hidden for
          // "rpt" seconds after this click.
          com.mintegral.msdk.base.storage.cache.KeyValueStore.getInstance().put(clickID, String.valueOf(currentTime));
          if (el != null) {
            el.setVisibility(View.GONE);
          }
          // launchWall itself checks that the context referent is still alive.
          if (contextRef != null) {
            launchWall(style);
          }
        }
        break;
        default:
          break;
      }
    }
  };

  /**
   * args must be non-null, since containsKey is called on it directly; the "unit_id" and
   * "wall_entry" values are cast to String and View.
   */
  public WallEntry(ViewGroup container, Map<String, Object> args, Resources res) {
    options = args;
    if (args.containsKey("unit_id")) {
      unitId = (String) args.get("unit_id");
    }

    if (args.containsKey("wall_entry")) {
      entryView = (View) args.get("wall_entry");
    }
    // With a null container, containerRef, contextRef and reporter stay null, so loadEntry skips
    // the show report, the request and the click listener.
    if (container != null) {
      containerRef = new WeakReference<>(container);
      contextRef = new WeakReference<>(container.getContext());
      // Gives the SDK controller a context when it has none yet.
      if (com.mintegral.msdk.base.controller.SdkController.getInstance().getContext() == null && contextRef != null) {
        com.mintegral.msdk.base.controller.SdkController.getInstance().setContext(contextRef.get());
      }

      this.reporter = new com.mintegral.msdk.appwall.report.WallReporter(container.getContext());
    }
    this.resources = res;
  }

  /**
   * Template 0 or 1 sets "type" to "wall"; any other template sets "shuffle" only when the native
   * module class loads, otherwise it logs and returns without starting anything.
   */
  public final void launchWall(int template) {
    if (contextRef != null && contextRef.get() != null && options != null) {
      if (template == 1 || template == 0) {
        if (options == null) {
          LogUtil.d(TAG, "appwall map is null");
          return;
        }
        options.put("type", "wall");
      } else {
        try {
          // Probes for the native module by loading a class by name; ClassNotFoundException lands
          // in the catch below.
          Class.forName("com.mintegral.msdk.mtgnative.c.b");
          options.put("type", "shuffle");
        } catch (Exception e) {
          LogUtil.d(TAG, "please make sure that mintegral_native.jar in the project");
          return;
        }
      }
      startWallActivity(contextRef.get(), options);
    }
  }

  public final void loadEntry() {
    String appId = com.mintegral.msdk.base.controller.SdkController.getInstance().getAppId();
    com.mintegral.msdk.setting.SettingManager.getInstance();
    // Per-app setting, falling back to the default setting when the app has none.
    AppSetting ms_oldformat =
        com.mintegral.msdk.setting.SettingManager.getAppSetting(appId);
    if (ms_oldformat == null) {
      com.mintegral.msdk.setting.SettingManager.getInstance();
      ms_oldformat = com.mintegral.msdk.setting.SettingManager.getDefaultAppSetting();
    }
    int entryShowStyle = ms_oldformat.getEntryShowStyle();
    // Style 0 hides the container while keeping its layout space and returns before the show
    // report, the request and the click listener, so no entry appears or responds.
    if (entryShowStyle == 0 && containerRef != null && containerRef.get() != null) {
      containerRef.get().setVisibility(View.INVISIBLE);
      return;
    }
    // Queued before messages 1 and 2 so the views they update are already found.
    handler.sendEmptyMessage(0);

    if (reporter != null) {
      reporter.reportEntryShow(unitId, com.mintegral.msdk.base.controller.SdkController.getInstance().getAppId());
    }

    String cacheId = "entry_" + com.mintegral.msdk.base.controller.SdkController.getInstance().getAppId() + "_" + unitId;
    String cacheStr = com.mintegral.msdk.base.storage.cache.KeyValueStore.getInstance().get(cacheId);
    // Cached entry data is shown right away; the network request below may replace it.
    if (!TextUtils.isEmpty(cacheStr)) {
      android.os.Message msg = handler.obtainMessage();
      msg.what = 1;
      msg.obj = cacheStr;
      handler.sendMessage(msg);
    }
    if (contextRef != null && contextRef.get() != null) {
      com.mintegral.msdk.appwall.request.EntryRequest entryActionReuest =
          new com.mintegral.msdk.appwall.request.EntryRequest(contextRef.get());
      // A failed request is ignored, so any cached entry stays on screen.
      entryActionReuest.request(unitId, new com.mintegral.msdk.appwall.request.EntryRequestListener() {
        @Override
        public final void onSuccess(final JSONObject jsonObject) {
          android.os.Message msg = handler.obtainMessage();
          msg.what = 2;
          msg.obj = jsonObject;
          handler.sendMessage(msg);
        }

        @Override
        public final void onFailed(String error) {
        }
      });
    }
    if (containerRef != null && containerRef.get() != null) {
      // The whole container is clickable. Because style 0 returned earlier, a click here has style
      // 1, which launches "wall", or another value, which tries "shuffle".
      containerRef.get().setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
          if (contextRef != null && contextRef.get() != null) {
            // Passes newTipArea as it is at click time, so message 3 hides the tip found by the
            // latest message 0.
            handleClick(newTipArea, entryShowStyle);
          }
        }
      });
    }

  }

  /**
   * Reports the click immediately, then posts message 3 so storing the click time, hiding the view
   * and launching run on the main looper.
   */
  public final void handleClick(ViewGroup el, int template) {
    if (reporter != null) {
      reporter.reportEntryClick(com.mintegral.msdk.base.controller.SdkController.getInstance().getAppId(), unitId);
    }

    android.os.Message msg = handler.obtainMessage();
    msg.what = 3;
    msg.obj = el;
    msg.arg1 = template;
    handler.sendMessage(msg);
  }

  /**
   * Shows the tip only when the flag is true and more than the interval in seconds has passed
   * since the last click. Example: click at 1,000,000 ms with interval 60 gives 1,000,000 +
   * 60,000, so the tip shows only after 1,060,000 ms. With no stored click (0) it shows at once. A
   * true flag inside the interval leaves visibility unchanged, and a false flag hides it.
   */
  public static void updateVisibility(
      boolean resoucePoint, ViewGroup newtip, long entryButtonHanldeClickTime, long resoucePointTime) {
    if (newtip != null) {
      if (resoucePoint) {
        if (System.currentTimeMillis() > entryButtonHanldeClickTime + resoucePointTime * 1000) {
          newtip.setVisibility(View.VISIBLE);
        }
      } else {
        newtip.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Resolves the activity class by name. Any failure, such as the class missing, a wrong option
   * type making a cast throw, or a null value being unboxed, is caught and logged, and nothing is
   * started.
   */
  public final void startWallActivity(Context context, Map<String, Object> options) {
    try {
      Class c = Class.forName("com.mintegral.msdk.shell.MTGActivity");

      Intent i = new Intent(context, c);
      // Needed because the container's context may not be an Activity, and starting an activity
      // from any other context requires a new task.
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      i.putExtra("unit_id", unitId);
      // Bitmap options are forwarded as Parcelable extras; a value of another type throws
      // ClassCastException.
      if (options.containsKey("wall_title_background")) {
        i.putExtra("wall_title_background", (Bitmap) options.get("wall_title_background"));
      }
      if (options.containsKey("wall_title_logo")) {
        i.putExtra("wall_title_logo", (Bitmap) options.get("wall_title_logo"));
      }

      // Resource-id options are unboxed from the map and forwarded without a range check.
      if (options.containsKey("wall_title_background_id")) {
        i.putExtra("wall_title_background_id",
            (int) options.get("wall_title_background_id"));
      }

      if (options.containsKey("wall_title_logo_id")) {
        i.putExtra("wall_title_logo_id", (int) options.get("wall_title_logo_id"));
      }

      if (options.containsKey("wall_main_background_id")) {
        i.putExtra("wall_main_background_id", (int) options.get("wall_main_background_id"));
      }

      if (options.containsKey("wall_tab_background_id")) {
        i.putExtra("wall_tab_background_id", (int) options.get("wall_tab_background_id"));
      }

      if (options.containsKey("wall_tab_line_background_id")) {
        i.putExtra("wall_tab_line_background_id",
            (int) options.get("wall_tab_line_background_id"));
      }

      if (options.containsKey("wall_button_background_id")) {
        i.putExtra("wall_button_background_id",
            (int) options.get("wall_button_background_id"));
      }

      if (options.containsKey("wall_load_id")) {
        i.putExtra("wall_load_id", (int) options.get("wall_load_id"));
      }

      // Color, size and typeface options are forwarded only when positive; zero and negative
      // values are not put in the intent.
      if (options.containsKey("wall_status_color")) {
        int status_color = (int) options.get("wall_status_color");

        if (status_color > 0) {
          i.putExtra("wall_status_color", status_color);
        }
      }

      if (options.containsKey("wall_navigation_color")) {
        int navigation_color = (int) options.get("wall_navigation_color");

        if (navigation_color > 0) {
          i.putExtra("wall_navigation_color", navigation_color);
        }
      }

      if (options.containsKey("wall_title_background_color")) {
        int wall_title_background_color = (int) options.get("wall_title_background_color");

        if (wall_title_background_color > 0) {
          i.putExtra("wall_title_background_color", wall_title_background_color);
        }
      }

      // The placement id is forwarded only when it is non-empty.
      if (options.containsKey("wall_facebook_placement_id")) {
        String placement_id = (String) options.get("wall_facebook_placement_id");
        if (!TextUtils.isEmpty(placement_id)) {
          i.putExtra("wall_facebook_placement_id", placement_id);
        }
      }

      // Tab index 0 is valid, so the check is >= 0 rather than > 0.
      if (options.containsKey("wall_current_tab_id")) {
        int wall_current_tab_id = (int) options.get("wall_current_tab_id");

        if (wall_current_tab_id >= 0) {
          i.putExtra("wall_current_tab_id", wall_current_tab_id);
        }
      }

      // Tab text colors are forwarded as strings, including null or empty values.
      if (options.containsKey("wall_tab_selected_text_color")) {
        String wall_tab_selected_text_color =
            (String) options.get("wall_tab_selected_text_color");
        i.putExtra("wall_tab_selected_text_color", wall_tab_selected_text_color);
      }
      if (options.containsKey("wall_tab_unselected_text_color")) {
        String wall_tab_unselected_text_color =
            (String) options.get("wall_tab_unselected_text_color");
        i.putExtra("wall_tab_unselected_text_color", wall_tab_unselected_text_color);
      }
      if (options.containsKey("wall_title_logo_text")) {
        String wall_title_logo_text = (String) options.get("wall_title_logo_text");
        if (!TextUtils.isEmpty(wall_title_logo_text)) {
          i.putExtra("wall_title_logo_text", wall_title_logo_text);
        }
      }
      if (options.containsKey("wall_title_logo_text_color")) {
        int wall_title_logo_text_color = (int) options.get("wall_title_logo_text_color");
        if (wall_title_logo_text_color > 0) {
          i.putExtra("wall_title_logo_text_color", wall_title_logo_text_color);
        }
      }
      if (options.containsKey("wall_title_logo_text_size")) {
        int wall_title_logo_text_size = (int) options.get("wall_title_logo_text_size");
        if (wall_title_logo_text_size > 0) {
          i.putExtra("wall_title_logo_text_size", wall_title_logo_text_size);
        }
      }
      if (options.containsKey("wall_title_logo_text_typeface")) {
        int wall_title_logo_text_typeface = (int) options.get("wall_title_logo_text_typeface");
        if (wall_title_logo_text_typeface > 0) {
          i.putExtra("wall_title_logo_text_typeface", wall_title_logo_text_typeface);
        }
      }

      // The instanceof check keeps a non-Boolean value from throwing during the cast.
      if (options.containsKey("cancel_admob_audo_download_image") && options
          .get("cancel_admob_audo_download_image") instanceof Boolean) {
        i.putExtra("cancel_admob_audo_download_image",
            (boolean) options.get("cancel_admob_audo_download_image"));
      }
      // Normally set just before by launchWall to "wall" or "shuffle".
      if (options.containsKey("type")) {
        String typeStr = (String) options.get("type");
        if (!TextUtils.isEmpty(typeStr)) {
          i.putExtra("type", typeStr);
        }
      }

      if (options.containsKey("wall_current_tab_id")) {
        int wall_current_tab_id = (int) options.get("wall_current_tab_id");

        if (wall_current_tab_id >= 0) {
          i.putExtra("wall_current_tab_id", wall_current_tab_id);
        }
      }

      // Tab shape color and height accept 0, unlike the other color and size options.
      if (options.containsKey("wall_tab_shape_color")) {
        int wall_tab_shape_color = (int) options.get("wall_tab_shape_color");

        if (wall_tab_shape_color >= 0) {
          i.putExtra("wall_tab_shape_color", wall_tab_shape_color);
        }
      }

      if (options.containsKey("wall_tab_shape_height")) {
        int wall_tab_shape_height = (int) options.get("wall_tab_shape_height");

        if (wall_tab_shape_height >= 0) {
          i.putExtra("wall_tab_shape_height", wall_tab_shape_height);
        }
      }

      // Forwarded whenever present, with no range check.
      if (options.containsKey("wall_configchanges")) {
        i.putExtra("wall_configchanges", (int) options.get("wall_configchanges"));
      }

      context.startActivity(i);

    } catch (Exception e) {
      LogUtil.error("MTGActivity", "", e);
    }
  }
}
