package g5;

public final class f_2 {
}
