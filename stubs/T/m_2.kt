// Stand-in for androidx.compose.ui.Modifier under its R8 name T.m_2 (the compiled screens' type).
package T

interface m_2 : androidx.compose.ui.Modifier
