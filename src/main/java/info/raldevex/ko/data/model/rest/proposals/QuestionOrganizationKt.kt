/*
 * Returns each attachment's non-null original value in list order, skipping attachments with none.
 */
@file:JvmName("QuestionOrganizationKt")

package info.raldevex.ko.data.model.rest.proposals

fun List<QuestionAttachment>.getUrls():List<String>{
  val list = mutableListOf<String>()
  for (attachment in this){
    attachment.original?.let{list.add(it)}
  }
  return list
}
