// Stand-in for androidx.activity.ComponentActivity under its R8 name c.n_2 (the type the compiled
// screens check and finish).
package c;

public class n_2 extends androidx.activity.ComponentActivity {
}
