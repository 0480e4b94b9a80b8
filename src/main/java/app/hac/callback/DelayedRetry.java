/*
 * Deferred step that HacFormNext2Callback schedules for status 405 (kind 0) or 503 (kind 1). Both
 * kinds call HacFormNext2Activity.openMentenActivity with the callback's activity, so kind only
 * picks between identical branches.
 */
package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacFormNext2Activity;

public final class DelayedRetry extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
  public final int kind;
  public final HacFormNext2Callback callback;

  public DelayedRetry(int kind, HacFormNext2Callback callback) {
    super(0);
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final kotlin.Unit invoke() {
    kotlin.Unit result = kotlin.Unit.INSTANCE;
    switch (kind) {
      case 0:
        HacFormNext2Activity.openMentenActivity(callback.activity);
        return result;
      case 1:
        HacFormNext2Activity.openMentenActivity(callback.activity);
        return result;
      default:
        throw null;
    }
  }
}
