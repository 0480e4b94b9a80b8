package unnamed;

import com.mivavia.inahac.R;

/**
 * Every variant from 0 to 10 sets form_hac_hint_error_all on e().b. Only variant 7 also configures
 * f(). The target must be a HacFullFormRules, or the cast fails.
 */
public final class PhoneErrorHintSetter extends f0.p.c.h implements f0.p.b.l<g.b.a.d.f.a, f0.k> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public PhoneErrorHintSetter(int i, Object obj) {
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
                textField.e().b = ((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 1:
                g.b.a.d.f.a textField2 = obj;
                f0.p.c.g.e(textField2, "$receiver");
                textField2.e().b = ((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 2:
                g.b.a.d.f.a textField3 = obj;
                f0.p.c.g.e(textField3, "$receiver");
                textField3.e().b = ((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 3:
                g.b.a.d.f.a textField4 = obj;
                f0.p.c.g.e(textField4, "$receiver");
                textField4.e().b = ((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 4:
                g.b.a.d.f.a textField5 = obj;
                f0.p.c.g.e(textField5, "$receiver");
                textField5.e().b = ((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 5:
                g.b.a.d.f.a textField6 = obj;
                f0.p.c.g.e(textField6, "$receiver");
                textField6.e().b = ((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 6:
                g.b.a.d.f.a textField7 = obj;
                f0.p.c.g.e(textField7, "$receiver");
                textField7.e().b = ((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 7:
                g.b.a.d.f.a textField8 = obj;
                f0.p.c.g.e(textField8, "$receiver");
                textField8.e().b = ((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                // Variant 7 alone passes 9 to c() and sets form_hac_hint_error_phone on f().b. The
                // general message is set first, so both e() and f() carry a message.
                g.b.a.c.b.a rule = textField8.f();
                rule.c(9);
                rule.b = ((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_phone);
                return kVar;
            case 8:
                g.b.a.d.f.a textField9 = obj;
                f0.p.c.g.e(textField9, "$receiver");
                textField9.e().b = ((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 9:
                g.b.a.d.f.a textField10 = obj;
                f0.p.c.g.e(textField10, "$receiver");
                textField10.e().b = ((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            case 10:
                g.b.a.d.f.a textField11 = obj;
                f0.p.c.g.e(textField11, "$receiver");
                textField11.e().b = ((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all);
                return kVar;
            default:
                // Variants outside 0 to 10 throw NullPointerException, so a new field needs its
                // own case here.
                throw null;
        }
    }
}
