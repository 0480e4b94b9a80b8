package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacFormEditNext1Activity;

/**
 * Kind 0 reloads visits, and kinds 1 and 2 return to the menu. Any other kind throws
 * NullPointerException.
 */
public final class DelayedAction extends f0.p.c.h implements f0.p.b.a<f0.k> {
  public final int kind;
  public final HacFormEditNext1Callback callback;

  public DelayedAction(int kind, HacFormEditNext1Callback callback) {
    super(0);
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final f0.k invoke() {
    f0.k result = f0.k.a;
    switch (kind) {
      case 0:
        HacFormEditNext1Activity.reloadVisits(callback.activity);
        return result;
      case 1:
        HacFormEditNext1Activity.returnToMenu(callback.activity);
        return result;
      case 2:
        HacFormEditNext1Activity.returnToMenu(callback.activity);
        return result;
      default:
        throw null;
    }
  }
}
