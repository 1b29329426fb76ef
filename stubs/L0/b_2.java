// Stands in for Compose ui-text's ShaderBrushSpan (R8 name L0.b_2) as SwitchTask case 2 uses it:
// the shader brush a (F(size) = createShader(size)) and the state c holding the span's Size.
package L0;

public final class b_2 {
    public final ShaderBrush a;
    public final F.m0_2<Z.e_2> c;

    public b_2(ShaderBrush brush, F.m0_2<Z.e_2> size) {
        this.a = brush;
        this.c = size;
    }

    public interface ShaderBrush {
        Object F(long size);
    }
}
