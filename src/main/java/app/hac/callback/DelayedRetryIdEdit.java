/*
 * Deferred step that HacFormIdEditNextCallback schedules 500 ms after status 405 (kind 0) or 503
 * (kind 1). Both kinds call HacFormIdEditNextActivity.openMainMenu with the callback's activity,
 * so kind only selects between identical branches.
 */
package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdEditNextActivity;

public final class DelayedRetryIdEdit extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
  public final int kind;
  public final HacFormIdEditNextCallback callback;

  public DelayedRetryIdEdit(int kind, HacFormIdEditNextCallback callback) {
    super(0);
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final kotlin.Unit invoke() {
    kotlin.Unit result = kotlin.Unit.INSTANCE;
    switch (kind) {
      case 0:
        HacFormIdEditNextActivity.openMainMenu(callback.activity);
        return result;
      case 1:
        HacFormIdEditNextActivity.openMainMenu(callback.activity);
        return result;
      default:
        throw null;
    }
  }
}
