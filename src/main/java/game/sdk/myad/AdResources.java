package game.sdk.myad;

import com.demostudio.kick.R;

/**
 * The resources of the game's own video ad.
 */
public final class AdResources {
  public static final class Layout {
    public static final int videoAdLayout = R.layout.video_ad;
  }

  public static final class Id {
    public static final int videoView = R.id.videoView;
  }
}
