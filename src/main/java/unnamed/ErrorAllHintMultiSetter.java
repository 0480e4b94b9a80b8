package unnamed;

import com.mivavia.inahac.R;

/**
 * Variants 0 to 5 each set form_hac_hint_error_all on e().b, read from the HacFormRules outer.
 */
public final class ErrorAllHintMultiSetter extends f0.p.c.h implements f0.p.b.l<g.b.a.d.f.a, f0.k> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public ErrorAllHintMultiSetter(int i, Object obj) {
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
                // Variant 3 alone also passes 9 to c() on f() and sets form_hac_hint_error_phone
                // on f().b.
                g.b.a.c.b.a rule = textField4.f();
                rule.c(9);
                rule.b = ((HacFormRules) this.target).outer.getString(R.string.form_hac_hint_error_phone);
                return kVar;
            case 4:
                g.b.a.d.f.a textField5 = obj;
                f0.p.c.g.e(textField5, "$receiver");
                textField5.e().b = ((HacFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 5:
                g.b.a.d.f.a textField6 = obj;
                f0.p.c.g.e(textField6, "$receiver");
                textField6.e().b = ((HacFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            default:
                // Variants beyond 5 throw NullPointerException. The target type matches
                // ErrorAllHintSetter, which has two fewer cases.
                throw null;
        }
    }
}
