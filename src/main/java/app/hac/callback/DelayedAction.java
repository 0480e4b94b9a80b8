/*
 * Runs one of the follow-up steps that HacFormEditNext1Callback schedules after a response, with
 * kind choosing the step. Kind 0 reloads the visit list, and kinds 1 and 2 both return to the
 * menu. The callback is kept only so its activity can be reached.
 */
package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacFormEditNext1Activity;

public final class DelayedAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
  public final int kind;
  public final HacFormEditNext1Callback callback;

  public DelayedAction(int kind, HacFormEditNext1Callback callback) {
    super(0);
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final kotlin.Unit invoke() {
    kotlin.Unit result = kotlin.Unit.INSTANCE;
    switch (kind) {
      case 0:
        HacFormEditNext1Activity.Companion.loadHacVisitList(callback.activity);
        return result;
      case 1:
        HacFormEditNext1Activity.Companion.returnToMenu(callback.activity);
        return result;
      case 2:
        HacFormEditNext1Activity.Companion.returnToMenu(callback.activity);
        return result;
      default:
        throw null;
    }
  }
}
