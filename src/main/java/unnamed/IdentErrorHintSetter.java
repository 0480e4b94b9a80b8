package unnamed;

import com.mivavia.inahac.R;

import app.hac.callback.ValidationSetup;

/**
 * Applies the ident error messages to a text field. Variants 0 and 1 differ only in the number
 * passed to c() and in the string resource used.
 */
public final class IdentErrorHintSetter extends f0.p.c.h implements f0.p.b.l<g.b.a.d.f.a, f0.k> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public IdentErrorHintSetter(int i, Object obj) {
        super(1);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final f0.k d(g.b.a.d.f.a obj) {
        int i = 5;
        f0.k kVar = f0.k.a;
        switch (this.variant) {
            case 0:
                g.b.a.d.f.a textField = obj;
                f0.p.c.g.e(textField, "$receiver");
                g.b.a.c.b.a rule = textField.f();
                rule.c(11);
                rule.b = ((ValidationSetup) this.target).form.outer.getString(R.string.form_hac_hint_error_ident);
                return kVar;
            case 1:
                g.b.a.d.f.a textField2 = obj;
                f0.p.c.g.e(textField2, "$receiver");
                g.b.a.c.b.a rule2 = textField2.f();
                // Here i still holds 5, so variant 1 passes 5 where variant 0 passes 11.
                rule2.c(i);
                rule2.b = ((ValidationSetup) this.target).form.outer.getString(R.string.form_hac_hint_error_ident2);
                return kVar;
            default:
                // A variant other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }
}
