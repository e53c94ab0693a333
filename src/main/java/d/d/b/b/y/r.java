package d.d.b.b.y;

import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.zalteren.ludodice.R;

import d.d.b.b.q.j;

/**
 * Вспомогательный класс, реализующий логику конечной иконки для текстового поля с типом пароля:
 * переключение видимости пароля.
 */
public class r extends m {

    public final TextWatcher d_4 = new j() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // При вводе пароля значок должен соответствовать тому, виден пароль или скрыт.
            r.this.c_4.setChecked(!r.hasPasswordTransformation(r.this));
        }
    };

    public static boolean hasPasswordTransformation(r delegate) {
        EditText editText = delegate.a_4.getEditText();
        return editText != null
                && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    public final TextInputLayout.f e = new TextInputLayout.f() {
        @Override
        public void a(TextInputLayout textInputLayout) {
            EditText editText = textInputLayout.getEditText();

            // Конечная иконка должна быть видимой и отмечаемой.
            textInputLayout.setEndIconVisible(true);
            textInputLayout.setEndIconCheckable(true);

            // Состояние значка соответствует текущему режиму скрытия пароля.
            r.this.c_4.setChecked(!r.hasPasswordTransformation(r.this));

            editText.removeTextChangedListener(r.this.d_4);
            editText.addTextChangedListener(r.this.d_4);
        }
    };

    public final TextInputLayout.g f = new TextInputLayout.g() {
        @Override
        public void a(TextInputLayout textInputLayout, int previousIcon) {
            EditText editText = textInputLayout.getEditText();
            if (editText != null && previousIcon == 1) {
                // Текст снова скрывается, когда поле уходит из этого режима иконки.
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // Слушатель текста снимается позже, через очередь сообщений поля.
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        editText.removeTextChangedListener(r.this.d_4);
                    }
                });
            }
        }
    };

    public r(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void a() {
        a_4.setEndIconDrawable(c.b.d.a.a.b(b, R.drawable.design_password_eye));
        a_4.setEndIconContentDescription(
                a_4.getResources().getText(R.string.password_toggle_content_description));

        a_4.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText = a_4.getEditText();
                if (editText == null) {
                    return;
                }

                // Сохраняем курсор, так как изменение метода трансформации делает курсор
                // перемещенным к передней части строки, а не сохраняет его.
                int selection = editText.getSelectionEnd();
                editText.setTransformationMethod(r.hasPasswordTransformation(r.this) ? null: PasswordTransformationMethod.getInstance());
                if (selection >= 0) {
                    editText.setSelection(selection);
                }
                a_4.o();
            }
        });

        a_4.a(e);
        a_4.g0.add(f);

        EditText editText = a_4.getEditText();
        if (editText != null) {
            final int inputType = editText.getInputType();
            if (inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    || inputType == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    || inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    || inputType == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }
}
