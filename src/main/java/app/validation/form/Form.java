/*
 * Binds validation fields to views found through a container and gathers their results. addField
 * looks a view up by id, wraps it as an EditText in a new g.b.a.d.f.a, hands it to the builder,
 * links it back to this form and appends it to fields; submitWith puts a click listener on another
 * view and records that view in a SubmitWrapper; validate runs every field in insertion order and
 * collects the outcome in a FormResult. Both addField and submitWith throw IllegalStateException
 * when container is null.
 */
package app.validation.form;

import android.view.View;
import android.widget.EditText;

import com.afollestad.vvalidator.form.Form$submitWith$1;

import f0.k;
import f0.p.b.l;
import f0.p.c.g_2;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class Form {
    public g.b.a.a container;
    public SubmitWrapper submitWrapper;

    public final List<g.b.a.d.d<?, ?, ?>> fields = new ArrayList();

    public int selectedIndex = -1;

    public Form(g.b.a.a validationContainer) {
        g_2.f(validationContainer, "validationContainer");
        this.container = validationContainer;
    }

    // Default-argument entry point: mask bit 2 clears the name, mask bit 4 clears the flag.
    public static g.b.a.d.d addField(Form form, int id, String str, boolean z, l builder, int mask) {
        if ((mask & 2) != 0) {
            str = null;
        }
        if ((mask & 4) != 0) {
            z = false;
        }
        g_2.f(builder, "builder");
        // container is read on each call, and a null container is treated as a destroyed form.
        g.b.a.a validationContainer = form.container;
        if (validationContainer == null) {
            throw new IllegalStateException("Form has been destroyed.");
        }
        View view = validationContainer.a(id);
        if (view != null) {
            // A view that is not an EditText fails this cast with ClassCastException.
            EditText editText = (EditText) view;
            g_2.f(editText, "view");
            g_2.f(builder, "builder");
            g.b.a.a validationContainer2 = form.container;
            if (validationContainer2 == null) {
                throw new IllegalStateException("Not attached, form has been destroyed.");
            }
            g.b.a.d.f.a textField = new g.b.a.d.f.a(validationContainer2, editText, str);
            // With z true the builder goes to the new object's b together with a g.b.a.d.f.b built
            // around it; otherwise builder.d receives the object directly.
            if (z) {
                g_2.f(builder, "builder");
                textField.b(new g.b.a.d.f.b(textField), builder);
            } else {
                builder.d(textField);
            }
            g.b.a.d.d<?, ?, ?> formField = textField;
            g_2.f(formField, "field");
            List<g.b.a.d.d<?, ?, ?>> list = form.fields;
            g_2.f(form, "<set-?>");
            // The field's b is set to this form before the field joins fields, whose order
            // validate follows later.
            formField.b = form;
            list.add(formField);
            return textField;
        }
        // A missing view ends in IllegalStateException naming the id through container's b, unlike
        // the IllegalArgumentException submitWith throws for the same case.
        StringBuilder sbViewName = AppUtils.newBuilder("Unable to find a view by ID ");
        sbViewName.append(validationContainer.b(id));
        sbViewName.append(" in the container.");
        throw new IllegalStateException(sbViewName.toString());
    }

    public final void submitWith(int id, l<? super FormResult, k> onSubmit) {
        g_2.f(onSubmit, "onSubmit");
        g.b.a.a validationContainer = this.container;
        if (validationContainer == null) {
            throw new IllegalStateException("Not attached, form has been destroyed.");
        }
        View view = validationContainer.a(id);
        if (view != null) {
            g_2.f(view, "view");
            g_2.f(onSubmit, "onSubmit");
            view.setOnClickListener(new Form$submitWith$1(this, onSubmit));
            // Flag 1 clears the menu item while keeping the found view, so the wrapper's non-null
            // check passes; a later call replaces this wrapper.
            this.submitWrapper = new SubmitWrapper(null, view, 1);
            return;
        }
        StringBuilder sb = AppUtils.newBuilder("Unable to find view ");
        sb.append(validationContainer.b(id));
        sb.append(" in your container.");
        throw new IllegalArgumentException(sb.toString());
    }

    public final FormResult validate(boolean z) {
        FormResult formResult = new FormResult();
        for (g.b.a.d.d<?, ?, ?> formField : this.fields) {
            g.b.a.d.b<?> fieldResult = formField.d(z);
            g_2.f(fieldResult, "fieldResult");
            // Each field's a entries are appended; c is put into fieldErrors only when non-null,
            // keyed by b, and a repeated key keeps its first position but takes the later value.
            formResult.errors.addAll(fieldResult.a);
            g.b.a.d.c<?> fieldError = fieldResult.c;
            if (fieldError != null) {
                formResult.fieldErrors.put(fieldResult.b, fieldError);
            }
        }
        return formResult;
    }

}
