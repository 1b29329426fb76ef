/*
 * Renders one fixed error message as a Compose Text element, picking the message by the instance's
 * index. Each instance is a two-argument function that takes a Composer and a change mask. When
 * the composer can skip, it skips the group. Otherwise it calls TextKt.Text with the message
 * string and returns Unit. The four shared instances hold indices 0 to 3, and ErrorMessages wraps
 * each one in its own ComposableLambdaImpl. The index is the only state, and it never changes
 * after construction.
 */
package app.status;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * This implements the raw Function2, so invoke receives Object arguments and must cast them
 * itself; arguments of any other type throw ClassCastException.
 */
public final class ErrorMessageContent implements Function2 {
    /**
     * unsupportedModels and unsupportedModelsAlt render identical text, but they are separate
     * instances, so each is wrapped under its own key.
     */
    public static final ErrorMessageContent unsupportedModels = new ErrorMessageContent(0);
    public static final ErrorMessageContent unsupportedModelsAlt = new ErrorMessageContent(1);
    public static final ErrorMessageContent networkProblems = new ErrorMessageContent(2);
    public static final ErrorMessageContent oldVersion = new ErrorMessageContent(3);
    // Selects which message this instance renders.
    public final int index;

    /**
     * The index is not checked, so any value other than 0, 1 or 2 renders the old-version message.
     */
    public ErrorMessageContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg must be a non-null Number; a null here throws NullPointerException before any
        // text is emitted.
        int changed = ((Number) changedArg).intValue();
        // Each case either skips the group or renders its message text.
        switch (index) {
            case 0:
                // When those bits equal 2 and composer.getSkipping() returns true,
                // composer.skipToGroupEnd() is called and no text is emitted for this call.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Only the string and the composer carry information in this call; every other
                // argument is zero, null or false, and the trailing integers are fixed constants
                // shared by all four cases.
                TextKt.Text("Приложение поддерживается только следующими автомобилями:\n\n• Zeekr X (версия не ниже 5.0.0)\n• Zeekr 001 дорестайлинг (версия не ниже 5.0.0)\n\n001 рестайлинг и 007 пока не поддерживаются, находятся в тестировании.\n7X пока не поддерживается, нужны машины для тестирования.\n\nЕсли у вас возникает ошибка на поддерживаемой версии, обязательно напишите в чат @app_helpdesk. В этом же чате вы можете узнавать о появлении приложения для новых версий автомобилей.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                return Unit.INSTANCE;
            case 1:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text("Приложение поддерживается только следующими автомобилями:\n\n• Zeekr X (версия не ниже 5.0.0)\n• Zeekr 001 дорестайлинг (версия не ниже 5.0.0)\n\n001 рестайлинг и 007 пока не поддерживаются, находятся в тестировании.\n7X пока не поддерживается, нужны машины для тестирования.\n\nЕсли у вас возникает ошибка на поддерживаемой версии, обязательно напишите в чат @app_helpdesk. В этом же чате вы можете узнавать о появлении приложения для новых версий автомобилей.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                return Unit.INSTANCE;
            case 2:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text("Проблемы с интернетом. В машине точно есть интернет? Если да, то напишите в поддержку @app_helpdesk", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                return Unit.INSTANCE;
            // Index 3 lands here, and so does any out-of-range index; for example, new
            // ErrorMessageContent(7) shows this same text.
            default:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text("У вас еще активна старая версия приложения, которая устанавливалась через модификацию приложения настроек.\n\nЕсли вы удалили ее только что, то стоит попробовать перезапустить приложение через минуту.\n\nЕсли ожидание не помогает, можно попробовать перезагрузить магнитолу.\n\nЕсли ничего не помогает, пишите в чат поддержки @app_helpdesk.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                return Unit.INSTANCE;
        }
    }
}
