// Stand-in for androidx.compose.foundation.layout.ColumnScope under its R8 name s.s_2.
package s

interface s_2 : androidx.compose.foundation.layout.ColumnScope
