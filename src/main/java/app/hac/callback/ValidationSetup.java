package app.hac.callback;

import com.mivavia.inahac.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.IdTypeCheck;
import unnamed.IdentErrorHintSetter;

/**
 * Sets the shared error hint on the field. It then registers two IdTypeCheck/IdentErrorHintSetter
 * pairs, mode 0 before mode 1.
 */
public final class ValidationSetup extends Lambda<Unit> implements Function1<g.b.a.d.f.a, Unit> {
    public final FormValidationSetup owner;

    @Override
    public Unit invoke(g.b.a.d.f.a field) {
        field.e().b = this.owner.activity.getString(R.string.form_hac_hint_error_all);
        field.b(new IdTypeCheck(0, this), new IdentErrorHintSetter(0, this));
        field.b(new IdTypeCheck(1, this), new IdentErrorHintSetter(1, this));
        return Unit.INSTANCE;
    }

    public ValidationSetup(FormValidationSetup owner) {
        super(1);
        this.owner = owner;
    }
}
