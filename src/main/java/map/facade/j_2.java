package map.facade;

public final class j_2 {
}
