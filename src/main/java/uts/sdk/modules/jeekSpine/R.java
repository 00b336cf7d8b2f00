package uts.sdk.modules.jeekSpine;

public final class R {
  private R() {}
}
