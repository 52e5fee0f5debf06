package base

import androidx.fragment.app.DialogFragment

/** A dialog page whose view its own onCreateView makes. */
open class BaseDialogFragment : DialogFragment()
