/*
 * Renders the ID-document step of agency authorisation: three picture slots for the portrait side,
 * the emblem side and the handheld photo, followed by the name and ID-number fields. Every value
 * shown comes from AgencyAuthViewModel flows collected here, and every change goes back through
 * the view model. Taps call pickImage with the slot index, and typing writes the name and idNumber
 * values directly. Each slot stacks a guide or placeholder, the server picture from idPicture, the
 * locally picked file and an upload ring, with later layers covering earlier ones. The recognition
 * results that ocrIdCard stores in frontModel and backModel unlock the fields, the handheld slot
 * and the validity line.
 */
package com.lornera.app.v3.agency.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.TextFieldCopy
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.utils.ToastUtil

/**
 * modifier applies only to the section's outer Column. model defaults to the view model of the
 * current ViewModelStoreOwner, which AgencyInfo also resolves.
 */
@Composable
internal fun ColumnScope.IDInfo(modifier: Modifier = Modifier, model: AgencyAuthViewModel = viewModel()) {
    // context and scope are captured during composition because the click lambdas run later,
    // outside composition, where LocalContext cannot be read. Any work launched in this scope is
    // cancelled when IDInfo leaves the composition.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Until the flow emits, the initial false keeps all three image slots and both text fields
    // disabled, so nothing can be edited before the edit state is known.
    val enableEdit by model.enableEdit.collectAsState(false)
    
    // 基础信息
    val authInfo by model.model.collectAsState()
    
    // 证件信息
    val name by model.name.collectAsState("")
    // A null or empty error string means no error. isError is true only for a non-empty message.
    val nameErr by model.nameErr.collectAsState()
    // The ID number flow starts from an empty string, like name, so the field is never given null.
    val idNumber by model.idNumber.collectAsState("")
    // Unlike name and idNumber, the two error flows are collected without an initial value, so
    // they are StateFlows and start from their current value.
    val idNumberErr by model.idNumberErr.collectAsState()
    // These file flows hold locally picked pictures; the UpVM flows below hold the matching upload
    // progress holders. Each slot stays null until something has been picked for it.
    val frontFile by model.frontFile.collectAsState()
    val backFile by model.backFile.collectAsState()
    val faceFile by model.faceFile.collectAsState()
    // Each upload holder exposes uploadProcess, which drives the ring below, and url, which
    // ocrIdCard sends for recognition or face matching.
    val frontUpVM by model.frontUpVM.collectAsState()
    val backUpVM by model.backUpVM.collectAsState()
    val faceUpVM by model.faceUpVM.collectAsState()
    // frontModel and backModel hold recognition results. Their presence, rather than the file or
    // upload state, is what gates the text fields and the handheld slot.
    val frontModel by model.frontModel.collectAsState()
    // backModel also decides whether the validity line under the ID number appears.
    val backModel by model.backModel.collectAsState()
    val faceModel by model.faceModel.collectAsState()
    // This loading state is shown by the dialog below and also passed to pickImage, so both use
    // the same progress indicator.
    val loading = rememberLoadingState()
    DefaultLoadingDialog(loading)

    // 身份基础信息
    Column(
        modifier
            .padding(top = 10.dp)
            .padding(horizontal = 10.dp)
    ) {
        // title
        Row(Modifier.padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            // The title, the hint and the field rows each have 10dp horizontal padding, so they
            // share a left edge. The picture row has no horizontal padding, so the cards reach
            // 10dp further out on each side.
            Text(
                "1",
                Modifier.padding(end = 10.dp),
                colorResource(
                    com.alrezo.tornado.R.color.carbon_grey_300
                ),
                fontSize = 30.sp,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Bold
            )
            // The large italic "1" is a step number drawn in grey beside the section title.
            Text("证件信息", fontSize = 18.sp)
        }

        // hint message
        Text(
            "请注意，信息有误将影响钱款正常提现，请您认真填写。您的证件信息上传后将进行加密保存。",
            Modifier.padding(horizontal = 10.dp),
            colorResource(
                com.alrezo.tornado.R.color.carbon_orange_400
            ),
            fontSize = 13.sp
        )

        // btn
        Row(
            Modifier.padding(vertical = 15.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // 身份证人像面
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // Each card has a 1.58 width-to-height ratio. With equal weights the three cards
                // share the row width, so they are always the same size.
                Box(Modifier
                        .aspectRatio(1.58f)
                        .clip(RoundedCornerShape(5.dp))
                        .border(
                            1.dp,
                            colorResource(
                                com.alrezo.tornado.R.color.grey_v2
                            ),
                            RoundedCornerShape(5.dp)
                        )
                        .background(colorResource(
                                    com.alrezo.tornado.R.color.white
                                ))
                        .clickable(
                            enabled = enableEdit
                        ) {
                            // The last argument tells pickImage which slot was tapped: 0 here, 1
                            // for the emblem side and 2 for the handheld photo.
                            pickImage(context, model, loading, scope, 0)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // 引导图
                    AsyncImage(
                        "https://images.agency-app.example/id_card_front.png",
                        Modifier.fillMaxWidth().padding(horizontal = 2.dp).background(colorResource(com.alrezo.tornado.R.color.white))
                    )
                    // 服务器图
                    authInfo?.idPicture?.split(",")?.getOrNull(0)?.let {
                        // Children of a Box are drawn in order, so the server image covers the
                        // guide image. A picture left empty by the comma split still gets an
                        // AsyncImage, drawn over the guide.
                        AsyncImage(
                            it,
                            Modifier.fillMaxWidth().background(colorResource(com.alrezo.tornado.R.color.white)),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // 本地图
                    frontFile?.let {
                        // The local file is drawn last, so a newly picked picture covers the
                        // server copy until it is replaced.
                        AsyncImage(
                            it,
                            Modifier.fillMaxWidth().background(colorResource(com.alrezo.tornado.R.color.white)),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // The ring appears only while progress is in [0, 1). A null value, a negative
                    // value or exactly 1F hides it. For example, 0.4 draws a 40% ring, and the
                    // ring disappears once the upload reaches 1.
                    frontUpVM?.also {
                        // collectAsState is called inside the also block, so collection starts
                        // only once a holder exists. When a new holder replaces the old one,
                        // collection switches to the new holder's flow.
                        val p by it.uploadProcess.collectAsState()
                        // p is a delegated property, so the compiler cannot smart-cast it after
                        // the null check, which is why each use needs !!.
                        if (p != null && p!! >= 0F && p != 1F) {
                            // 加载
                            CircularProgressIndicator(
                                p!!,
                                Modifier.size(30.dp).background(colorResource(com.alrezo.tornado.R.color.transparency_white_ee), CircleShape),
                                strokeCap = StrokeCap.Round
                            )
                        }
                    }
                }
                // These captions are fixed text and are the same whether a slot holds a guide,
                // server or local image.
                Text("身份证人像面", color = colorResource(com.alrezo.tornado.R.color.grey_v3), fontSize = 12.sp)
            }

            // 身份证国徽面
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The card frame is the same in every slot. clip comes first, so the white
                // background is cut to the 5dp corners, and the border draws its own rounded
                // outline. For example, a 320dp-wide row minus its two 10dp gaps leaves 300dp, so
                // each card is 100dp wide and about 63dp tall (100 / 1.58).
                Box(Modifier
                        .aspectRatio(1.58f)
                        .clip(RoundedCornerShape(5.dp))
                        .border(
                            1.dp,
                            colorResource(
                                com.alrezo.tornado.R.color.grey_v2
                            ),
                            RoundedCornerShape(5.dp)
                        )
                        .background(colorResource(
                                    com.alrezo.tornado.R.color.white
                                ))
                        .clickable(
                            enabled = enableEdit
                        ) {
                            // The emblem side has no precondition and can be picked at any time
                            // while editing is enabled.
                            pickImage(context, model, loading, scope, 1)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The guide image keeps 2dp of horizontal padding, so it sits just inside the
                    // 1dp border. The server and local layers fill the full width and are cropped.
                    AsyncImage(
                        "https://images.agency-app.example/id_card_back.png",
                        Modifier.fillMaxWidth().padding(horizontal = 2.dp).background(colorResource(com.alrezo.tornado.R.color.white))
                    )
                    // idPicture is read as a comma-separated list: index 0 is the portrait side, 1
                    // the emblem side and 2 the handheld photo. getOrNull means a shorter list,
                    // such as a single URL, leaves this slot showing the guide image instead of
                    // failing.
                    authInfo?.idPicture?.split(",")?.getOrNull(1)?.let {
                        // For example, with idPicture holding "a,b" this slot draws b, while the
                        // handheld slot finds no index 2 and keeps its placeholder. split does not
                        // trim, so an entry that follows ", " keeps its leading space.
                        AsyncImage(
                            it,
                            Modifier.fillMaxWidth().background(colorResource(com.alrezo.tornado.R.color.white)),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // When the confirm button of ocrIdCard's dialog sets backFile to null, this
                    // layer disappears and the server picture or guide shows through again.
                    backFile?.let {
                        AsyncImage(
                            it,
                            Modifier.fillMaxWidth().background(colorResource(com.alrezo.tornado.R.color.white)),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // Each slot watches its own holder, so uploads on different slots show
                    // separate rings at the same time.
                    backUpVM?.also {
                        val p by it.uploadProcess.collectAsState()
                        if (p != null && p!! >= 0F && p != 1F) {
                            CircularProgressIndicator(
                                p!!,
                                Modifier.size(30.dp).background(colorResource(com.alrezo.tornado.R.color.transparency_white_ee), CircleShape),
                                strokeCap = StrokeCap.Round
                            )
                        }
                    }
                }
                // The emblem-side slot uses index 1 both for pickImage and for the comma-split
                // server list, so the two must be kept in step if the order changes.
                Text("身份证国徽面", color = colorResource(com.alrezo.tornado.R.color.grey_v3), fontSize = 12.sp)
            }

            // 手持证件照
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // Only enableEdit disables this slot. The portrait-side check runs at tap time
                // inside the click lambda, so before recognition the card still looks clickable
                // and reacts to taps.
                Box(Modifier
                        .aspectRatio(1.58f)
                        .clip(RoundedCornerShape(5.dp))
                        .border(
                            1.dp,
                            colorResource(
                                com.alrezo.tornado.R.color.grey_v2
                            ),
                            RoundedCornerShape(5.dp)
                        )
                        .background(colorResource(
                                    com.alrezo.tornado.R.color.white
                                ))
                        .clickable(
                            enabled = enableEdit
                        ) {
                            // This reads the view model's current value at tap time rather than
                            // the collected state. The handheld photo can only be picked once the
                            // portrait side has a recognition result; otherwise the user sees a
                            // toast.
                            if (model.frontModel.value == null) {
                                // The toast is the only effect and no state changes, so each
                                // further tap repeats it until frontModel is set.
                                ToastUtil.showToast("请先上传身份证")
                            } else {
                                // The index numbering matches ocrIdCard's branches, where 2 runs
                                // the face match between the portrait-side upload and the handheld
                                // upload.
                                pickImage(context, model, loading, scope, 2)
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // This plain placeholder with an add icon takes the place of a guide image.
                    // Server and local images are stacked over it in the same order as the other
                    // two slots.
                    Box(Modifier.aspectRatio(1.58f).background(colorResource(com.alrezo.tornado.R.color.carbon_grey_50)), contentAlignment = Alignment.Center) {
                        // The placeholder box sets its own 1.58 ratio, so it fills the card the
                        // way the guide images do in the other slots.
                        Icon(
                            painterResource(com.alrezo.tornado.R.drawable.ic_baseline_add_24)
                        )
                    }

                    // A server copy of the handheld photo is drawn over the add placeholder, and a
                    // local pick is drawn over both.
                    authInfo?.idPicture?.split(",")?.getOrNull(2)?.let {
                        // idPicture is split again for each slot on every recomposition, and each
                        // slot reads only its own index.
                        AsyncImage(
                            it,
                            Modifier.fillMaxWidth().background(colorResource(com.alrezo.tornado.R.color.white)),
                            contentScale = ContentScale.Crop
                        )
                    }

                    // Confirming ocrIdCard's face-match failure dialog sets faceFile to null, so
                    // this layer drops away and the server copy or the placeholder returns.
                    faceFile?.let {
                        AsyncImage(
                            it,
                            Modifier.fillMaxWidth().background(colorResource(com.alrezo.tornado.R.color.white)),
                            contentScale = ContentScale.Crop
                        )
                    }
                    faceUpVM?.also {
                        val p by it.uploadProcess.collectAsState()
                        if (p != null && p!! >= 0F && p != 1F) {
                            CircularProgressIndicator(
                                p!!,
                                Modifier.size(30.dp).background(colorResource(com.alrezo.tornado.R.color.transparency_white_ee), CircleShape),
                                strokeCap = StrokeCap.Round
                            )
                        }
                    }
                }
                // The handheld slot uses index 2 in both places, as with the other slots.
                Text("手持证件照", color = colorResource(com.alrezo.tornado.R.color.grey_v3), fontSize = 12.sp)
            }

        }

        // 姓名
        Row(
            Modifier.padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The label is centred in a fixed 50dp band so it lines up with the first line of the
            // field beside it, whatever error text appears below.
            Box(Modifier.height(50.dp), contentAlignment = Alignment.Center) {
                // The two full-width spaces pad this two-character label to the width of the
                // four-character "身份证号" label, so both text fields start at the same x position.
                Text(text = "姓名　　")
            }
            // The field and its error text stack in this Column, so the error sits directly under
            // the field while the label stays in its 50dp band. The field is editable only when
            // enableEdit is true and frontModel is set. After a portrait recognition, for example,
            // the recognised name is prefilled and can then be corrected here.
            Column {
                // 姓名内容
                TextFieldCopy(
                    value = name,
                    { it: String ->
                        model.name.value = it
                        // An error is cleared only when the new text is non-empty. Deleting the
                        // text back to empty leaves any existing error as it was, and no new error
                        // is set here.
                        if (it.isNotEmpty() == true) {
                            model.nameErr.value = null
                        }
                    },
                    Modifier.fillMaxWidth(),
                    enabled = enableEdit && frontModel != null,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    isError = nameErr?.isNotEmpty() == true,
                    maxLines = 1,
                )
                // This Text is always present, even when its content is an empty string, which
                // keeps the rows from shifting when an error comes or goes.
                Text(
                    nameErr ?: "",
                    color = colorResource(
                        com.alrezo.tornado.R.color.carbon_red_400
                    ),
                    fontSize = 12.sp
                )
            }
        }

        // 身份证号码
        Row(
            Modifier.padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box(Modifier.height(50.dp), contentAlignment = Alignment.Center) {
                Text(text = "身份证号")
            }
            // A nested Column puts the validity line above the error text, so a recognised emblem
            // side pushes the error down instead of sharing its line.
            Column {
                // 身份证号内容
                TextFieldCopy(
                    value = idNumber,
                    { it: String ->
                        model.idNumber.value = it
                        // The ID number field follows the same rule as the name field: only
                        // non-empty input clears the error.
                        if (it.isNotEmpty() == true) {
                            model.idNumberErr.value = null
                        }
                    },
                    Modifier.fillMaxWidth(),
                    enabled = enableEdit && frontModel != null,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    isError = idNumberErr?.isNotEmpty() ?: false,
                    maxLines = 1,
                )
                // The error's 5dp top padding applies even when no validity line is present, so
                // this error sits 5dp lower than the one under the name field.
                Column {
                    // 证件有效期
                    backModel?.let {
                        // When dateOfIssue is present, the text reads "<issue> - <expiry>". When
                        // it is null, the issue part and its separator are dropped entirely, so
                        // only the expiry words follow the label. The values come from the
                        // emblem-side recognition result, so this line appears only after that
                        // side has been recognised.
                        Text(
                            "有效期限：${it.wordsResult?.dateOfIssue?.words?.let { words -> "$words - " }}${it.wordsResult?.expiryDate?.words}",
                            color = colorResource(com.alrezo.tornado.R.color.grey_v3),
                            fontSize = 12.sp
                        )
                    }
                    // The top padding separates the error from the validity line above it when
                    // both are shown.
                    Text(
                        idNumberErr ?: "",
                        Modifier.padding(top = 5.dp),
                        colorResource(
                            com.alrezo.tornado.R.color.carbon_red_400
                        ),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}
