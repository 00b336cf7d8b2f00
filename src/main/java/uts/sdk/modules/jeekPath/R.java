package uts.sdk.modules.jeekPath;

public final class R {
  private R() {}
}
