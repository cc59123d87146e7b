/*
 * Holds one Question and has no behavior of its own.
 */
package info.raldevex.ko.presentation.common.create.question

class Processor(
    val question: Question
)
