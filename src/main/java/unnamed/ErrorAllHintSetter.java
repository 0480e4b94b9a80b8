package unnamed;

import com.mivavia.inahac.R;

/**
 * All four variants do the same thing: they put the form_hac_hint_error_all string on e().b of the
 * given field. The string is read from the HacFormRules outer on each call.
 */
public final class ErrorAllHintSetter extends f0.p.c.h implements f0.p.b.l<g.b.a.d.f.a, f0.k> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public ErrorAllHintSetter(int i, Object obj) {
        super(1);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final f0.k d(g.b.a.d.f.a obj) {
        f0.k kVar = f0.k.a;
        switch (this.variant) {
            case 0:
                g.b.a.d.f.a textField = obj;
                f0.p.c.g.e(textField, "$receiver");
                textField.e().b = ((HacFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 1:
                g.b.a.d.f.a textField2 = obj;
                f0.p.c.g.e(textField2, "$receiver");
                textField2.e().b = ((HacFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 2:
                g.b.a.d.f.a textField3 = obj;
                f0.p.c.g.e(textField3, "$receiver");
                textField3.e().b = ((HacFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 3:
                g.b.a.d.f.a textField4 = obj;
                f0.p.c.g.e(textField4, "$receiver");
                textField4.e().b = ((HacFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            default:
                // Variants beyond 3 throw NullPointerException, and the target must be a
                // HacFormRules.
                throw null;
        }
    }
}
