package uts.sdk.modules.jeekChatVideo;

public final class R {
  private R() {}
}
