package app.constants

@Suppress("all")
object ConstantStrings {

    // Each value is decoded once, when the object is first initialized.
    val stringOne: String = StringDecoder.decode("", "")

    val stringTwo: String = StringDecoder.decode("", "")

    val stringThree: String = StringDecoder.decode("", "")

    val stringFour: String = StringDecoder.decode("", "")

    val stringFive: String = StringDecoder.decode("", "")

    var stringSix: String = StringDecoder.decode("", "")
        private set

}
