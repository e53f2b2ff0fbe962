package e5;

public final class r_2 {
}
