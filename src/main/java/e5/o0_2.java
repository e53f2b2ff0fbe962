package e5;

public final class o0_2 {
}
