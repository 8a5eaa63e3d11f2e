/*
 * Builds the screen that creates or edits one trace product. It uses a TraceProductEditViewModel
 * scoped to this screen and the activity-scoped TraceProductViewModel, whose list the product list
 * screen fills. On entry, when dest carries an id, the matching list item becomes modelForEdit,
 * and its info fills the field states and the cover media list. Those field states, the page and
 * loading states and both view models then go to the top bar and the content, which share them
 * rather than keeping copies.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.luck.picture.lib.entity.LocalMedia
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.toFile
import com.lornera.myktx.getActivity
import com.zj.statelayout.PageState

/**
 * Editor for a trace product. The form fields are held here as remembered states and passed to
 * both the top bar and the content, so both read and write the same values.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun TraceProductEditScreen(
    dest: TraceProductEditScreenDest,
    modifier: Modifier = Modifier,
    viewModel: TraceProductEditViewModel = viewModel(),
    rViewModel: TraceProductViewModel = viewModel(LocalContext.current.getActivity() ?: error("Current context is not a viewModelStoreOwner.")),
) {
   val context = LocalContext.current
   val scope = rememberCoroutineScope()
   val lifecycleOwner = LocalLifecycleOwner.current
   // Collected as State so that the top bar and content recompose once the effect below assigns
   // modelForEdit.
   val modelForEditState = viewModel.modelForEdit.collectAsState()

   val pickVariety = viewModel.pickVariety.collectAsState()

   val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current

   val loadingState = rememberLoadingState()

   // The dialog reads loadingState, and the same state object goes to the top bar, so anything set
   // on it there shows here.
   DefaultLoadingDialog(loadingState)

   // Starts as the content page, and afterwards only the top bar and the content hold it, since
   // both receive this same state object.
   val pageState = remember { mutableStateOf(PageState.CONTENT.obtain()) }
   // Every field state starts null and stays null for a new product; when editing, the effect
   // below fills them through the set helpers.
   val name = remember { mutableStateOf<String?>(null) }
   val varietyName = remember { mutableStateOf<String?>(null) }
   val plantTime = remember { mutableStateOf<String?>(null) }
   val sentence = remember { mutableStateOf<String?>(null) }
   val originLocation = remember { mutableStateOf<String?>(null) }
   val varietySuitable = remember { mutableStateOf<String?>(null) }
   val description = remember { mutableStateOf<String?>(null) }

   val keyboard = LocalSoftwareKeyboardController.current
   val focusManager = LocalFocusManager.current
   // Remembered so the same requester survives recomposition; only the content receives it.
   val responsibleFocusRequester = remember { FocusRequester() }

   // Runs once per entry into composition, since the key is Unit. Fields are filled from the
   // shared list only when editing (dest.id non-null); for a new product every field stays null.
   LaunchedEffect(Unit) {
      if (dest.id != null) {
         // rViewModel is scoped to the activity, so its list is the one the product list screen
         // loaded. If that list is null or holds no matching id, modelForEdit is set to null and
         // the form stays empty.
         viewModel.modelForEdit.value = rViewModel.list.value?.find { it.id == dest.id }?.also { data ->
            setName(name, data.info.name)
            // The name inside info wins; the item's top-level varietyName is only the fallback
            // when info has none.
            setVarietyName(varietyName, data.info.varietyName ?: data.varietyName)
            // The remaining fields are copied straight from info, with no fallback like the one
            // used for the variety name.
            setPlantTime(plantTime, data.info.plantTime)
            setSentence(sentence, data.info.sentence)
            setOriginLocation(originLocation, data.info.originLocation)
            setVarietySuitable(varietySuitable, data.info.varietySuitable)
            setDescription(description, data.info.description)

            // Only runs when info.images is non-null. The mapped list replaces coverMedias as a
            // whole, keeping the order of the remote addresses.
            data.info.images?.run {
               viewModel.coverMedias.value = this.map {
                  // 将远程文件地址转化为本地 LocalMedia
                  val localMedia = LocalMedia.generateHttpAsLocalMedia(it)
                  // The remote address is wrapped as a LocalMedia first, so existing images go
                  // through the same wrapper type as newly picked ones.
                  val file = localMedia.toFile()
                  // 将 LocalMedia 转化为 LocalMediaWrapper
                  LocalMediaWrapper(file).also { lwr ->
                     // Keep the remote address as the upload URL
                     lwr.uploadViewModel.url = it
                  }
               }
            }
         }
      }
   }

   // Both slots receive the same state objects, so they always see the same current field values.
   Scaffold(
      modifier = modifier,
      topBar = {
         TraceProductEditTopBar(
            rViewModel,
            dest,
            onBackPressedDispatcher,
            focusManager,
            pickVariety,
            viewModel,
            scope,
            loadingState,
            modelForEditState,
            pageState,
            name,
            plantTime,
            sentence,
            originLocation,
            varietySuitable,
            description
         )
      },
      content = { paddingValues ->
         traceProductEditContent(
            pageState,
            focusManager,
            responsibleFocusRequester,
            keyboard,
            context,
            name,
            pickVariety,
            varietyName,
            modelForEditState,
            plantTime,
            sentence,
            originLocation,
            varietySuitable,
            description,
            paddingValues
         )
      }
   )
}
