package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdEditNextActivity;

/**
 * Runs after the callback's 500 ms delay. Kinds 0 and 1 both call openMainMenu, and any other kind
 * throws NullPointerException.
 */
public final class DelayedRetryIdEdit extends f0.p.c.h implements f0.p.b.a<f0.k> {
  public final int kind;
  public final HacFormIdEditNextCallback callback;

  public DelayedRetryIdEdit(int kind, HacFormIdEditNextCallback callback) {
    super(0);
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final f0.k invoke() {
    f0.k result = f0.k.a;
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
