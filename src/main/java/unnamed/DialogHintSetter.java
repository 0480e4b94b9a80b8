package unnamed;

import com.mivavia.inahac.R;

/**
 * Every variant from 0 to 7 sets form_hac_hint_error_all on e().b. The target must be a
 * HacShortFormRules.
 */
public final class DialogHintSetter extends f0.p.c.h implements f0.p.b.l<g.b.a.d.f.a, f0.k> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public DialogHintSetter(int i, Object obj) {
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
                textField.e().b = ((HacShortFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 1:
                g.b.a.d.f.a textField2 = obj;
                f0.p.c.g.e(textField2, "$receiver");
                textField2.e().b = ((HacShortFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 2:
                g.b.a.d.f.a textField3 = obj;
                f0.p.c.g.e(textField3, "$receiver");
                textField3.e().b = ((HacShortFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 3:
                g.b.a.d.f.a textField4 = obj;
                f0.p.c.g.e(textField4, "$receiver");
                textField4.e().b = ((HacShortFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 4:
                g.b.a.d.f.a textField5 = obj;
                f0.p.c.g.e(textField5, "$receiver");
                textField5.e().b = ((HacShortFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 5:
                g.b.a.d.f.a textField6 = obj;
                f0.p.c.g.e(textField6, "$receiver");
                textField6.e().b = ((HacShortFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                // Only variant 5 also passes 9 to c() on f() and sets the phone message. The phone
                // rule is case 5 here, but case 7 in PhoneErrorHintSetter and case 3 in
                // ErrorAllHintMultiSetter.
                g.b.a.c.b.a rule = textField6.f();
                rule.c(9);
                rule.b = ((HacShortFormRules) this.target).outer.getString(R.string.form_hac_hint_error_phone);
                return kVar;
            case 6:
                g.b.a.d.f.a textField7 = obj;
                f0.p.c.g.e(textField7, "$receiver");
                textField7.e().b = ((HacShortFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 7:
                g.b.a.d.f.a textField8 = obj;
                f0.p.c.g.e(textField8, "$receiver");
                textField8.e().b = ((HacShortFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            default:
                // Variants beyond 7 throw NullPointerException.
                throw null;
        }
    }
}
