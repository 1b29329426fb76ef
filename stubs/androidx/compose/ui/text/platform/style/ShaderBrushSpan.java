// Stands in for Compose ui-text's ShaderBrushSpan as SwitchTask case 2 uses it: the shader brush
// shaderBrush (createShader(size)) and the state sizeState holding the span's Size.
package androidx.compose.ui.text.platform.style;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Size;

public final class ShaderBrushSpan {
    public final ShaderBrush shaderBrush;
    public final State<Size> sizeState;

    public ShaderBrushSpan(ShaderBrush shaderBrush, State<Size> sizeState) {
        this.shaderBrush = shaderBrush;
        this.sizeState = sizeState;
    }

    public interface ShaderBrush {
        Object createShader(long size);
    }
}
