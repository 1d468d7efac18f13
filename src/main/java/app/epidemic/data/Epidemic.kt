package app.epidemic.data

/** Epidemic figures as the JSON names them: each count with its change since the day before. */
class Epidemic {
    var cur_confirm = 0L
    var cur_confirm_relative = 0L
    var asymptomatic = 0L
    var asymptomatic_relative = 0L
    var unconfirmed = 0L
    var unconfirmed_relative = 0L
    var icu = 0L
    var icu_relative = 0L
    var confirmed = 0L
    var confirmed_relative = 0L
    var overseas_input = 0L
    var overseas_input_relative = 0L
    var cured = 0L
    var cured_relative = 0L
    var died = 0L
    var died_relative = 0L
    var relative_time = 0L
}
